/*
 * Binds an arrival row layout that has a linear-layout root, fifteen views with ids, and no
 * includes or bound expressions. The public constructor has mapBindings fill a sixteen-slot array,
 * with slot 0 as the root. The private constructor casts the slots into ArrivalItemBinding's
 * fields in that class's parameter order and passes null for its six optional views, because this
 * layout has none of them. It clears the root tag and calls invalidateAll, and the executeBindings
 * that follows only resets mDirtyFlags.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

public class ArrivalItemBindingImpl extends ArrivalItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_row, 1);
    sViewsWithIds.put(R.id.tv_rt_name, 2);
    sViewsWithIds.put(R.id.tv_arr_time, 3);
    sViewsWithIds.put(R.id.tv_direction, 4);
    sViewsWithIds.put(R.id.ll_current_info, 5);
    sViewsWithIds.put(R.id.tv_current_stop, 6);
    sViewsWithIds.put(R.id.tv_remain_stop, 7);
    sViewsWithIds.put(R.id.tv_fir_congestion, 8);
    sViewsWithIds.put(R.id.tv_current_empty, 9);
    sViewsWithIds.put(R.id.ll_next_info, 10);
    sViewsWithIds.put(R.id.tv_sec_arr_time, 11);
    sViewsWithIds.put(R.id.tv_sec_station, 12);
    sViewsWithIds.put(R.id.tv_sec_remain, 13);
    sViewsWithIds.put(R.id.tv_sec_congestion, 14);
    sViewsWithIds.put(R.id.tv_next_empty, 15);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ArrivalItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 16 is one root slot plus the fifteen entries of sViewsWithIds, so a new view with an id
    // needs both a map entry and a larger count.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
  }
  private ArrivalItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the superclass parameters, not slot numbers. For example, the first
    // argument is slot 5 (ll_current_info), the third is slot 1 (ll_row), and the last six are
    // null.
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[5]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[12]
        , null, null, null, null, null, null
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.setRootTag(root);
    // With a local field count of 0, this sets mDirtyFlags to 0x1 and requests a rebind.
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
