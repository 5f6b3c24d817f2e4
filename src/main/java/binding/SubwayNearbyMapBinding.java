/*
 * Holds the map screen's compass view and the binding of its included map header, so screens reach
 * the header's views through the nested toolbar binding.
 */
package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.HeaderMapBinding;

import com.naver.maps.map.widget.CompassView;

public abstract class SubwayNearbyMapBinding extends ViewDataBinding {
  public final CompassView compassView;

  // include_header_map
  public final HeaderMapBinding toolbar;

  protected SubwayNearbyMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompassView compassView, HeaderMapBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassView = compassView;
    this.toolbar = toolbar;
  }
}
