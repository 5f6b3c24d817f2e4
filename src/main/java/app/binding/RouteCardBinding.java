/*
 * Holds a route card layout's views: two card views, first and second title and detail texts, a
 * content layout and a summary text. All are final and set once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class RouteCardBinding extends ViewDataBinding {
  @NonNull
  public final CardView firstCard;

  @NonNull
  public final CardView secondCard;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView firstTitleText;

  @NonNull
  public final TextView firstDetailText;

  @NonNull
  public final TextView secondTitleText;

  @NonNull
  public final TextView secondDetailText;

  @NonNull
  public final TextView summaryText;

  protected RouteCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView firstCard, CardView secondCard, LinearLayout contentLayout,
      TextView firstTitleText, TextView firstDetailText, TextView secondTitleText,
      TextView secondDetailText, TextView summaryText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstCard = firstCard;
    this.secondCard = secondCard;
    this.contentLayout = contentLayout;
    this.firstTitleText = firstTitleText;
    this.firstDetailText = firstDetailText;
    this.secondTitleText = secondTitleText;
    this.secondDetailText = secondDetailText;
    this.summaryText = summaryText;
  }
}
