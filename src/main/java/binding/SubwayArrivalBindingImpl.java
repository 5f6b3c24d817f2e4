/*
 * Binds the subway arrival screen, which holds two included layouts with bindings of their own
 * plus eleven id-tagged views. The constructor passes the included bindings and views to
 * SubwayMainBinding, then registers the included bindings as contained. invalidateAll,
 * executeBindings and hasPendingBindings each pass the call on to both included bindings, so the
 * whole screen is invalidated, rebound and checked as one.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.SubwayMainBinding;

import com.galvedex.busroincheon.R;

public class SubwayArrivalBindingImpl extends SubwayMainBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 is the layout inside the refresh layout that holds both direction lists.
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    // Declares two includes inside the slot-1 view: include_arrival_top becomes the binding in
    // slot 2 and include_arrival_bottom the binding in slot 3.
    sIncludes.setIncludes(1, new String[] {"include_arrival_top", "include_arrival_bottom"}, new int[] {2, 3}, new int[] {R.layout.include_arrival_top, R.layout.include_arrival_bottom});
    sViewsWithIds = new SparseIntArray();
    // Plain views take slots 4 to 14, after the root (0), the holder layout (1) and the two
    // include slots (2, 3).
    sViewsWithIds.put(R.id.btn_favorite, 4);
    sViewsWithIds.put(R.id.btn_refresh, 5);
    sViewsWithIds.put(R.id.fl_ad_view, 6);
    sViewsWithIds.put(R.id.hsv_line, 7);
    sViewsWithIds.put(R.id.ib_back, 8);
    sViewsWithIds.put(R.id.ll_line_button, 9);
    sViewsWithIds.put(R.id.srl_refresh, 10);
    sViewsWithIds.put(R.id.tv_line_name, 11);
    sViewsWithIds.put(R.id.tv_station_info, 12);
    sViewsWithIds.put(R.id.tv_station_name, 13);
    sViewsWithIds.put(R.id.tv_update_time, 14);
  }

  /**
   * -1 keeps the binding pending until the first executeBindings.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  @NonNull
  private final android.widget.LinearLayout listLayout;

  public SubwayArrivalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 15 slots: the root, the holder layout, two include bindings and eleven ids.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }
  private SubwayArrivalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 is this binding's local field count, where the other bindings pass 0. The slot-3 entry
    // is a BottomSubwayListBinding and the slot-2 entry a SubwaySubwayTopBinding, not views; both
    // must match the declared includes.
    super(bindingComponent, root, 2
        , (app.binding.BottomSubwayListBinding) bindings[3]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.FrameLayout) bindings[6]
        , (android.widget.HorizontalScrollView) bindings[7]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.LinearLayout) bindings[9]
        , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[10]
        , (app.binding.SubwayTopBinding) bindings[2]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.listLayout = (android.widget.LinearLayout) bindings[1];
    // Clears the holder layout's plain tag too, since it is the slot that carries the includes.
    this.listLayout.setTag(null);
    // Registers each included binding as contained in this one. This must come after super has set
    // topBinding and bottomListBinding.
    this.setContainedBinding(topBinding);
    this.setContainedBinding(bottomListBinding);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Own flags are cleared first; then each included binding runs its own pending bindings.
      mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(topBinding);
    ViewDataBinding.executeBindingsOn(bottomListBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Sets only the 0x4 bit, where the other bindings set 0x1; any non-zero value is enough for
      // hasPendingBindings.
      mDirtyFlags = 0x4L;
    }
    // Invalidating both included bindings makes the rebind that follows cover them as well.
    topBinding.invalidateAll();
    bottomListBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // Reports pending work if either included binding still has any, even when this binding's own
    // flag is 0.
    return topBinding.hasPendingBindings() || bottomListBinding.hasPendingBindings();
  }

}
