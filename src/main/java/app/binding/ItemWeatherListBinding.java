/*
 * Holds the views of one weather row: an icon, text fields for date, description, humidity,
 * pressure, temperature and wind, and a divider view. Every field is final and @NonNull. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * assigns each field from its argument.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ItemWeatherListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView humidityText;

  @NonNull
  public final TextView pressureText;

  @NonNull
  public final TextView tempText;

  @NonNull
  public final TextView windText;

  @NonNull
  public final View dividerView;

  /**
   * Six parameters are TextViews, so their order alone decides which field each one lands in.
   */
  protected ItemWeatherListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView dateText, TextView descriptionText, TextView humidityText,
      TextView pressureText, TextView tempText, TextView windText, View dividerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.dateText = dateText;
    this.descriptionText = descriptionText;
    this.humidityText = humidityText;
    this.pressureText = pressureText;
    this.tempText = tempText;
    this.windText = windText;
    this.dividerView = dividerView;
  }
}
