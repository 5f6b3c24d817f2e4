package binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.HeaderMapBinding;

import com.naver.maps.map.widget.CompassView;

public abstract class SubwayNearbyMapBinding extends ViewDataBinding {
  public final CompassView mapView;

  // include_header_map
  public final HeaderMapBinding toolbar;

  protected SubwayNearbyMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompassView mapView, HeaderMapBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.toolbar = toolbar;
  }
}
