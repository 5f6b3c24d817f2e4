/*
 * Holds the six views of the air-info row: two linear layouts and the data-time, pm10, pm25 and o3
 * texts, all final and supplied once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class AirRowBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout airInfoLayout;

  @NonNull
  public final LinearLayout rowLayout;

  @NonNull
  public final TextView dataTimeText;

  @NonNull
  public final TextView o3Text;

  @NonNull
  public final TextView pm10Text;

  @NonNull
  public final TextView pm25Text;

  /**
   * Stores the views exactly as passed. AirRowBindingImpl takes airInfoLayout from id ll_air_info
   * and rowLayout from ll_row_air, so the argument order, not the view order, decides which field
   * gets which view.
   */
  protected AirRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout airInfoLayout, LinearLayout rowLayout, TextView dataTimeText, TextView o3Text,
      TextView pm10Text, TextView pm25Text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airInfoLayout = airInfoLayout;
    this.rowLayout = rowLayout;
    this.dataTimeText = dataTimeText;
    this.o3Text = o3Text;
    this.pm10Text = pm10Text;
    this.pm25Text = pm25Text;
  }
}
