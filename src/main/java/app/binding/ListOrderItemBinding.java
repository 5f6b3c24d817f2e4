/*
 * Holds the three views of an ordered list item: a container layout, an info time text and an
 * order text. Each is set once through the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ListOrderItemBinding extends ViewDataBinding {
  public final LinearLayout listOrderLayout;

  public final TextView infoTimeText;

  public final TextView listOrderText;

  /**
   * Both TextViews share a type, so callers must pass the time text before the order text.
   */
  protected ListOrderItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout listOrderLayout, TextView infoTimeText, TextView listOrderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.listOrderLayout = listOrderLayout;
    this.infoTimeText = infoTimeText;
    this.listOrderText = listOrderText;
  }
}
