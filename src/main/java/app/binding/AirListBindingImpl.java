/*
 * Binds the air list layout, which has a scroll view root, a content frame that includes the
 * air-info row, two progress bars and a recycler view. The public constructor has
 * ViewDataBinding.mapBindings walk the root into a six-slot array, indexed by sIncludes and
 * sViewsWithIds. The private constructor hands those slots to AirListBinding, links the included
 * AirRowBinding as a child, clears layout tags and calls invalidateAll. That schedules
 * executeBindings, which clears mDirtyFlags and then runs the child's pending bindings.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

public class AirListBindingImpl extends AirListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    // The include sits inside slot 1 (the content frame), and its binding lands in slot 2, which
    // the private constructor casts to AirRowBinding.
    sIncludes.setIncludes(1, new String[] {"include_air_info"}, new int[] {2}, new int[] {R.layout.include_air_info});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.pb_loading_air, 3);
    sViewsWithIds.put(R.id.pb_loading_weather, 4);
    sViewsWithIds.put(R.id.rv_list, 5);
  }

  /**
   * -1L sets every bit, but invalidateAll replaces it with 0x2 before the constructor returns;
   * either non-zero value makes hasPendingBindings return true.
   */
  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final androidx.core.widget.NestedScrollView scrollView;

  @NonNull
  private final android.widget.FrameLayout contentFrame;

  public AirListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private AirListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the local field count and matches the one included binding; the flag that
    // invalidateAll writes, 0x2, is the bit just above it.
    super(bindingComponent, root, 1
        , (app.binding.AirRowBinding) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.ProgressBar) bindings[4]
        , (androidx.recyclerview.widget.RecyclerView) bindings[5]
        );
    // This must follow super, which assigns airInfoBinding; linking the child routes its rebind
    // requests through this binding.
    this.setContainedBinding(airInfoBinding);
    this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
    this.scrollView.setTag(null);
    // Slot 1 has no entry in sViewsWithIds; mapBindings reaches it through the include table, and
    // its tag is cleared like the root's.
    this.contentFrame = (android.widget.FrameLayout) bindings[1];
    this.contentFrame.setTag(null);
    this.setRootTag(root);
    // This runs last, after every view field and airInfoBinding is set, because it also
    // invalidates the child.
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // The layout binds no expressions of its own, so the only work left after clearing the flags
    // is the child's.
    ViewDataBinding.executeBindingsOn(airInfoBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x2L;
    }
    airInfoBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    // A parent with clear flags still reports pending work if the included row has any.
    if (airInfoBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

}
