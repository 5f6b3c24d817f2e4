/*
 * Binds the bus arrival row layout, which has a linear-layout root, nine views with ids, and no
 * includes or bound expressions. The public constructor has mapBindings collect the root and those
 * views into a ten-slot array. The private constructor casts the slots into BusArrivalBinding,
 * clears the root's tag, tags the root with this binding and calls invalidateAll. That sets
 * mDirtyFlags to 0x1 and requests a rebind, and executeBindings only clears the flag because
 * nothing is bound to data.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

public class BusArrivalBindingImpl extends BusArrivalBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The first-arrival ids take slots 3 to 5, and ll_arr_2 and the second-arrival ids take slots
    // 6 to 9.
    sViewsWithIds.put(R.id.tv_route_no, 1);
    sViewsWithIds.put(R.id.iv_badge, 2);
    sViewsWithIds.put(R.id.tv_low_bus_1, 3);
    sViewsWithIds.put(R.id.tv_arr_time_1, 4);
    sViewsWithIds.put(R.id.tv_arr_count_1, 5);
    sViewsWithIds.put(R.id.ll_arr_2, 6);
    sViewsWithIds.put(R.id.tv_low_bus_2, 7);
    sViewsWithIds.put(R.id.tv_arr_time_2, 8);
    sViewsWithIds.put(R.id.tv_arr_count_2, 9);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public BusArrivalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }
  private BusArrivalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.LinearLayout) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[1]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * This is true from construction until the first executeBindings, and again after each
   * invalidateAll.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

}
