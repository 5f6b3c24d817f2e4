package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * Two cards, each with a title and detail text, plus a content layout and a summary text. All
 * fields are final and non-null.
 */
public abstract class RouteCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView extraText;

  @NonNull
  public final TextView lowBusText;

  @NonNull
  public final TextView titleText;

  /**
   * Five TextView parameters share one type, so a subclass cast in the wrong order compiles and
   * shows text in the wrong card.
   */
  protected RouteCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView firstCard, CardView secondCard, LinearLayout contentLayout,
      TextView countText, TextView timeText, TextView extraText,
      TextView lowBusText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.contentLayout = contentLayout;
    this.countText = countText;
    this.timeText = timeText;
    this.extraText = extraText;
    this.lowBusText = lowBusText;
    this.titleText = titleText;
  }
}
