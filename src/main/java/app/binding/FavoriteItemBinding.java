/*
 * Holds the views of a favorite card. On the station side there are name, mobile number and memo
 * texts plus delete and memo buttons. On the bus side there are route type, route name, start-end
 * and memo texts plus two buttons. There are also a content layout and two nested bindings for the
 * subway line and subway station content. Every field is final and set once by the subclass
 * constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FavoriteItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton deleteBusButton;

  @NonNull
  public final ImageButton deleteStationButton;

  @NonNull
  public final ImageButton memoBusButton;

  @NonNull
  public final ImageButton memoStationButton;

  @NonNull
  public final LinearLayout busLayout;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final LinearLayout stationLayout;

  /**
   * This is a nested binding, not a view. FavoriteItemBindingImpl links it as a child, so its
   * pending work counts toward this binding's.
   */
  @NonNull
  public final SubwayLineItemBinding subwayLineBinding;

  @NonNull
  public final SubwayStationItemBinding stationBinding;

  @NonNull
  public final TextView memoBusText;

  @NonNull
  public final TextView memoStationText;

  @NonNull
  public final TextView mobileNoText;

  @NonNull
  public final TextView routeNameText;

  @NonNull
  public final TextView routeTypeText;

  @NonNull
  public final TextView startEndText;

  @NonNull
  public final TextView stationNameText;

  /**
   * Assigns the sixteen views and bindings in parameter order. The two nested bindings come from
   * FavoriteItemBindingImpl's slots 2 and 3, which hold the included layouts.
   */
  protected FavoriteItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteBusButton, ImageButton deleteStationButton, ImageButton memoBusButton,
      ImageButton memoStationButton, LinearLayout busLayout, LinearLayout contentLayout,
      LinearLayout stationLayout, SubwayLineItemBinding subwayLineBinding,
      SubwayStationItemBinding stationBinding, TextView memoBusText, TextView memoStationText,
      TextView mobileNoText, TextView routeNameText, TextView routeTypeText,
      TextView startEndText, TextView stationNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteBusButton = deleteBusButton;
    this.deleteStationButton = deleteStationButton;
    this.memoBusButton = memoBusButton;
    this.memoStationButton = memoStationButton;
    this.busLayout = busLayout;
    this.contentLayout = contentLayout;
    this.stationLayout = stationLayout;
    this.subwayLineBinding = subwayLineBinding;
    this.stationBinding = stationBinding;
    this.memoBusText = memoBusText;
    this.memoStationText = memoStationText;
    this.mobileNoText = mobileNoText;
    this.routeNameText = routeNameText;
    this.routeTypeText = routeTypeText;
    this.startEndText = startEndText;
    this.stationNameText = stationNameText;
  }
}
