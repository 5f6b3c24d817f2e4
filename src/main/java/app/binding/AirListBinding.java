/*
 * Holds the views of a layout that pairs an air-quality section with a weather list: an included
 * AirRowBinding, one progress bar per section and the RecyclerView of weather rows. The
 * constructor passes the binding component, root and local field count to ViewDataBinding and
 * stores each view in a final field.
 */
package app.binding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class AirListBinding extends ViewDataBinding {
  @NonNull
  public final AirRowBinding airInfoBinding;

  @NonNull
  public final ProgressBar airLoading;

  @NonNull
  public final ProgressBar weatherLoading;

  @NonNull
  public final RecyclerView weatherList;

  protected AirListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AirRowBinding airInfoBinding, ProgressBar airLoading, ProgressBar weatherLoading,
      RecyclerView weatherList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.airInfoBinding = airInfoBinding;
    this.airLoading = airLoading;
    this.weatherLoading = weatherLoading;
    this.weatherList = weatherList;
  }
}
