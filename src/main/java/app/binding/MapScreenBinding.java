/*
 * Holds a map screen's compass view and its nested header binding, both final and non-null, passed
 * in by a subclass constructor.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.naver.maps.map.widget.CompassView;

public abstract class MapScreenBinding extends ViewDataBinding {
  @NonNull
  public final CompassView compassView;

  /**
   * A nested binding for the included header layout; MapScreenBindingImpl links it as a child and
   * drives its rebinds.
   */
  @NonNull
  public final HeaderMapBinding headerMapBinding;

  protected MapScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CompassView compassView, HeaderMapBinding headerMapBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.compassView = compassView;
    this.headerMapBinding = headerMapBinding;
  }
}
