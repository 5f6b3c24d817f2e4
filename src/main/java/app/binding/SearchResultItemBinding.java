package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchResultItemBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView timeText;

  public final TextView infoText;

  /**
   * Views arrive in fixed order; timeText and infoText share a type, so a swap compiles but shows
   * text in the wrong place.
   */
  protected SearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView timeText, TextView infoText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.timeText = timeText;
    this.infoText = infoText;
  }
}
