/*
 * Holds the views of one stop row on a route: the stop's name, number and transfer icon, plus a
 * bus section with its icon, direction arrow, low-floor icon, state, car number and seat text. The
 * constructor passes the binding component, root and local field count to ViewDataBinding, then
 * stores each view in a final, @NonNull field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * One stop row of a route (item_bus_station_list): the stop, and the bus at it if there is one.
 */
public abstract class BusStationItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView busIcon;

  @NonNull
  public final ImageView directionArrow;

  @NonNull
  public final ImageView lowFloorIcon;

  @NonNull
  public final ImageView transferIcon;

  @NonNull
  public final LinearLayout busLocationLayout;

  @NonNull
  public final LinearLayout stationLayout;

  @NonNull
  public final TextView busStateText;

  @NonNull
  public final TextView carNumberText;

  @NonNull
  public final TextView seatInfoText;

  @NonNull
  public final TextView stationNameText;

  @NonNull
  public final TextView stopNumberText;

  /**
   * Four ImageViews, two LinearLayouts and five TextViews share types, so the compiler cannot
   * catch arguments given in the wrong order. A subclass must follow this exact sequence.
   */
  protected BusStationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView busIcon, ImageView directionArrow, ImageView lowFloorIcon, ImageView transferIcon,
      LinearLayout busLocationLayout, LinearLayout stationLayout, TextView busStateText,
      TextView carNumberText, TextView seatInfoText, TextView stationNameText,
      TextView stopNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.busIcon = busIcon;
    this.directionArrow = directionArrow;
    this.lowFloorIcon = lowFloorIcon;
    this.transferIcon = transferIcon;
    this.busLocationLayout = busLocationLayout;
    this.stationLayout = stationLayout;
    this.busStateText = busStateText;
    this.carNumberText = carNumberText;
    this.seatInfoText = seatInfoText;
    this.stationNameText = stationNameText;
    this.stopNumberText = stopNumberText;
  }
}
