/*
 * Holds the views of a subway station list item: a delete button, a container layout, and two text
 * fields for the station's line and name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class SubwayStationItemBinding extends ViewDataBinding {
  public final ImageButton deleteButton;

  public final LinearLayout subwayStationLayout;

  public final TextView subwayStationLineText;

  public final TextView subwayStationNameText;

  /**
   * The two TextViews share a type, so the line text must be passed before the name text; a swap
   * compiles but shows each value in the other's place.
   */
  protected SubwayStationItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton deleteButton, LinearLayout subwayStationLayout, TextView subwayStationLineText,
      TextView subwayStationNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.subwayStationLayout = subwayStationLayout;
    this.subwayStationLineText = subwayStationLineText;
    this.subwayStationNameText = subwayStationNameText;
  }
}
