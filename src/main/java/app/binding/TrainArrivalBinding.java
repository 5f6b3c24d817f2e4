/*
 * Holds the views of a train arrival row: a layout for the train kind, and seven text fields for
 * arrival info, door direction, order, terminal, train kind, train number and up/down.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TrainArrivalBinding extends ViewDataBinding {
  public final LinearLayout trainKindLayout;

  public final TextView arrivalInfoText;

  public final TextView doorDirectionText;

  public final TextView orderText;

  public final TextView terminalText;

  public final TextView trainKindText;

  public final TextView trainNoText;

  public final TextView upDownText;

  /**
   * Seven parameters share the TextView type, so order is the only guard. They arrive
   * alphabetically by field name, not in their on-screen or slot order.
   */
  protected TrainArrivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout trainKindLayout, TextView arrivalInfoText, TextView doorDirectionText,
      TextView orderText, TextView terminalText, TextView trainKindText, TextView trainNoText,
      TextView upDownText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.trainKindLayout = trainKindLayout;
    this.arrivalInfoText = arrivalInfoText;
    this.doorDirectionText = doorDirectionText;
    this.orderText = orderText;
    this.terminalText = terminalText;
    this.trainKindText = trainKindText;
    this.trainNoText = trainNoText;
    this.upDownText = upDownText;
  }
}
