/*
 * Holds the views of a subway line list item: a delete button, a container layout and the line
 * text. Each is set once by the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubwayLineItemBinding extends ViewDataBinding {
  public final ImageButton deleteButton;

  public final LinearLayout subwayLineLayout;

  public final TextView subwayLineText;

  /**
   * The delete button comes first in the parameters, even though its id takes the last slot in the
   * concrete class.
   */
  protected SubwayLineItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteButton, LinearLayout subwayLineLayout, TextView subwayLineText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.subwayLineLayout = subwayLineLayout;
    this.subwayLineText = subwayLineText;
  }
}
