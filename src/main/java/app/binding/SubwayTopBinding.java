/*
 * Holds the views of the first direction's arrival list: a line image, the ListView of arrivals, a
 * loading indicator, an empty-state text, and texts for the subway id and name.
 * ArrivalTopBindingImpl extends it and supplies these views from its layout's table of tagged ids.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The first direction's list in the arrival screen, the same views as BottomSubwayListBinding.
 */
public abstract class SubwayTopBinding extends ViewDataBinding {
  @NonNull
  public final ImageView lineImage;

  @NonNull
  public final ListView infoList;

  @NonNull
  public final ProgressBar loadingProgress;

  @NonNull
  public final TextView emptyText;

  @NonNull
  public final TextView subwayIdText;

  @NonNull
  public final TextView subwayNameText;

  /**
   * The three TextViews come in emptyText, subwayIdText, subwayNameText order, and a subclass must
   * pass them in that order.
   */
  protected SubwayTopBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView lineImage, ListView infoList, ProgressBar loadingProgress, TextView emptyText,
      TextView subwayIdText, TextView subwayNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lineImage = lineImage;
    this.infoList = infoList;
    this.loadingProgress = loadingProgress;
    this.emptyText = emptyText;
    this.subwayIdText = subwayIdText;
    this.subwayNameText = subwayNameText;
  }
}
