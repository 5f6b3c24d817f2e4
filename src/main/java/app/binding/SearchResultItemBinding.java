package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SearchResultItemBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final TextView fromToText;

  public final TextView lineText;

  /**
   * Views arrive in fixed order; fromToText and lineText share a type, so a swap compiles but shows
   * text in the wrong place.
   */
  protected SearchResultItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, TextView fromToText, TextView lineText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.fromToText = fromToText;
    this.lineText = lineText;
  }
}
