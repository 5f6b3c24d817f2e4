/*
 * Holds a map screen's compass view and the nested binding of its included header, so callers
 * reach the header's views through headerMap.
 */
package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.naver.maps.map.widget.CompassView;

public abstract class MapBinding extends ViewDataBinding {
  public final CompassView compassView;

  public final HeaderMapBinding headerMap;

  protected MapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompassView compassView, HeaderMapBinding headerMap) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassView = compassView;
    this.headerMap = headerMap;
  }
}
