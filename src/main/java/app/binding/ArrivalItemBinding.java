/*
 * Holds the views of an arrival row: route name, arrival time and direction texts, texts for a
 * current and a second arrival, three linear layouts, and six nullable icon, button and background
 * views. Subclass constructors find the views and pass them in one long positional call. Every
 * field is final, so a row's views stay fixed for the life of the binding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public abstract class ArrivalItemBinding extends ViewDataBinding {
  /**
   * ArrivalItemBindingImpl fills this from ll_current_info and fills nextInfoLayout from
   * ll_next_info.
   */
  @NonNull
  public final LinearLayout currentInfoLayout;

  @NonNull
  public final LinearLayout nextInfoLayout;

  @NonNull
  public final LinearLayout rowLayout;

  /**
   * This comes from tv_arr_time; the second arrival's time is secondArrivalTimeText, from
   * tv_sec_arr_time.
   */
  @NonNull
  public final TextView arrivalTimeText;

  @NonNull
  public final TextView currentEmptyText;

  @NonNull
  public final TextView currentStopText;

  @NonNull
  public final TextView directionText;

  @NonNull
  public final TextView firstCongestionText;

  /**
   * This is bound from tv_next_empty at slot 15, next to the second* texts in slots 11 to 14, even
   * though its name uses "next".
   */
  @NonNull
  public final TextView nextEmptyText;

  @NonNull
  public final TextView remainStopText;

  @NonNull
  public final TextView routeNameText;

  @NonNull
  public final TextView secondArrivalTimeText;

  @NonNull
  public final TextView secondCongestionText;

  @NonNull
  public final TextView secondRemainText;

  @NonNull
  public final TextView secondStationText;

  // Views of the stop screen's row only (item_station_arrival_info); null in the widget row.
  @Nullable
  public final ImageView arrivingIcon;

  @Nullable
  public final ImageButton infoButton;

  @Nullable
  public final ImageView lowFloorIcon;

  @Nullable
  public final View routeBgLeft;

  @Nullable
  public final View routeBgRight;

  @Nullable
  public final TextView typeText;

  /**
   * Assigns the 21 views in parameter order. The six trailing ones may be null, as
   * ArrivalItemBindingImpl passes them, so the arguments there must line up exactly with this
   * list.
   */
  protected ArrivalItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout currentInfoLayout, LinearLayout nextInfoLayout, LinearLayout rowLayout,
      TextView arrivalTimeText, TextView currentEmptyText, TextView currentStopText,
      TextView directionText, TextView firstCongestionText, TextView nextEmptyText,
      TextView remainStopText, TextView routeNameText, TextView secondArrivalTimeText,
      TextView secondCongestionText, TextView secondRemainText, TextView secondStationText,
      ImageView arrivingIcon, ImageButton infoButton, ImageView lowFloorIcon, View routeBgLeft,
      View routeBgRight, TextView typeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.currentInfoLayout = currentInfoLayout;
    this.nextInfoLayout = nextInfoLayout;
    this.rowLayout = rowLayout;
    this.arrivalTimeText = arrivalTimeText;
    this.currentEmptyText = currentEmptyText;
    this.currentStopText = currentStopText;
    this.directionText = directionText;
    this.firstCongestionText = firstCongestionText;
    this.nextEmptyText = nextEmptyText;
    this.remainStopText = remainStopText;
    this.routeNameText = routeNameText;
    this.secondArrivalTimeText = secondArrivalTimeText;
    this.secondCongestionText = secondCongestionText;
    this.secondRemainText = secondRemainText;
    this.secondStationText = secondStationText;
    this.arrivingIcon = arrivingIcon;
    this.infoButton = infoButton;
    this.lowFloorIcon = lowFloorIcon;
    this.routeBgLeft = routeBgLeft;
    this.routeBgRight = routeBgRight;
    this.typeText = typeText;
  }
}
