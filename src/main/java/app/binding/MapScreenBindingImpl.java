/*
 * Binds a frame-rooted map layout whose root includes a header layout and holds a compass view.
 * mapBindings fills a three-slot array with the root, the header binding and the compass. The
 * private constructor passes the compass and header to MapScreenBinding, links the header as a
 * child and calls invalidateAll. From then on, invalidation, execution and pending checks run on
 * this binding and then on the header binding.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

public class MapScreenBindingImpl extends MapScreenBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(3);
    // Here the include sits directly in the root (slot 0), so no middle container needs its tag
    // cleared; its binding lands in slot 1.
    sIncludes.setIncludes(0, new String[] {"include_header_map"}, new int[] {1}, new int[] {R.layout.include_header_map});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.compass, 2);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.FrameLayout rootFrame;

  public MapScreenBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private MapScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 1
        , (com.naver.maps.map.widget.CompassView) bindings[2]
        , (app.binding.HeaderMapBinding) bindings[1]
        );
    // This must follow super, which stores headerMapBinding; linking routes the header's rebind
    // requests through this binding.
    this.setContainedBinding(headerMapBinding);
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
    ViewDataBinding.executeBindingsOn(headerMapBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x2 is the bit above the single local field declared in the constructor.
      mDirtyFlags = 0x2L;
    }
    headerMapBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A header with pending work keeps this binding pending even when its own flags are zero.
    if (headerMapBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

}
