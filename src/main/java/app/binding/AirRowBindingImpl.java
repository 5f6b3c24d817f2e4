/*
 * Binds the air-info row layout, which has a frame root, six views with ids, and no includes or
 * bound expressions. The public constructor lets mapBindings fill a seven-slot array: slot 0 is
 * the root and slots 1 to 6 come from sViewsWithIds. The private constructor casts those slots
 * into AirRowBinding and clears the root tag. Its call to invalidateAll then schedules a rebind
 * whose executeBindings only clears mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

public class AirRowBindingImpl extends AirRowBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // This layout has no includes of its own; AirListBindingImpl includes it and stores it at slot
    // 2.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_row_air, 1);
    sViewsWithIds.put(R.id.tv_data_time, 2);
    sViewsWithIds.put(R.id.ll_air_info, 3);
    sViewsWithIds.put(R.id.tv_pm10, 4);
    sViewsWithIds.put(R.id.tv_pm25, 5);
    sViewsWithIds.put(R.id.tv_o3, 6);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.FrameLayout rootFrame;

  public AirRowBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private AirRowBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 0, so the flag that invalidateAll writes is 0x1. Slots go to the
    // fields out of order; for example, slot 3 (ll_air_info) is the first argument.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        );
    this.rootFrame = (android.widget.FrameLayout) bindings[0];
    this.rootFrame.setTag(null);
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
