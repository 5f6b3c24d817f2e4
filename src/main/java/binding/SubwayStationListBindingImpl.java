/*
 * Binds the subway station list screen on ActivityBsrSubwayStationListBinding. The screen has
 * favorite, refresh and back buttons, a progress bar, a list, name and update-time labels, an ad
 * frame, and an up-arrow and a down-arrow include inside one bar layout. The two arrow bindings
 * are contained and receive every invalidate, pending check and execute of this binding. The bar
 * layout is held only so its tag can be cleared.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

import databinding.ActivityBsrSubwayStationListBinding;

public class SubwayStationListBindingImpl extends ActivityBsrSubwayStationListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Slot 1 is the bottom bar layout that holds both includes.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    // Both includes sit in the bar at slot 1. include_arrow_up fills slot 2 and include_arrow_down
    // fills slot 3, matching the order of the names and layout ids.
    sIncludes.setIncludes(1, new String[] {"include_arrow_up", "include_arrow_down"}, new int[] {2, 3}, new int[] {R.layout.include_arrow_up, R.layout.include_arrow_down});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.btn_favorite, 4);
    sViewsWithIds.put(R.id.btn_refresh, 5);
    sViewsWithIds.put(R.id.fl_ad_view, 6);
    sViewsWithIds.put(R.id.ib_back, 7);
    sViewsWithIds.put(R.id.progress_bar, 8);
    sViewsWithIds.put(R.id.recycler_view, 9);
    sViewsWithIds.put(R.id.tv_subway_name, 10);
    sViewsWithIds.put(R.id.tv_update_time, 11);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  @NonNull
  private final android.widget.LinearLayout barLayout;

  public SubwayStationListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  private SubwayStationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.FrameLayout) bindings[6]
        , (ArrowDownBindingImpl) bindings[3]
        , (android.widget.ImageButton) bindings[4]
        , (android.widget.ImageButton) bindings[5]
        , (android.widget.ImageButton) bindings[7]
        , (android.widget.ProgressBar) bindings[8]
        , (androidx.recyclerview.widget.RecyclerView) bindings[9]
        , (ArrowUpBindingImpl) bindings[2]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[11]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    // The root and the bar carry the tags mapBindings used to find them. Clearing those tags frees
    // each view's tag for other use.
    this.rootLayout.setTag(null);
    this.barLayout = (android.widget.LinearLayout) bindings[1];
    this.barLayout.setTag(null);
    this.setContainedBinding(topBar);
    this.setContainedBinding(bottomBar);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(topBar);
    ViewDataBinding.executeBindingsOn(bottomBar);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 sits just above the two local field bits given to super, the same flag layout as the
      // station row binding.
      mDirtyFlags = 0x4L;
    }
    topBar.invalidateAll();
    bottomBar.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // This check short-circuits: the bottom bar is asked only when the top bar has nothing
    // pending.
    return topBar.hasPendingBindings() || bottomBar.hasPendingBindings();
  }

}
