/*
 * Binds the first-direction arrival layout to SubwayTopBinding's fields. A static table maps six
 * view ids to slots 1 to 6. ViewDataBinding.mapBindings fills a 7-slot array from the root, with
 * slot 0 holding the root LinearLayout, and the private constructor casts each slot into the
 * superclass fields. The layout has no variables, so executeBindings only clears the dirty flag
 * that invalidateAll sets.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.SubwayTopBinding;

import com.galvedex.busroincheon.R;

public class ArrivalTopBindingImpl extends SubwayTopBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot numbers here must match the casts in the private constructor: 4 is the ImageView, 2 the
    // ListView, 3 the ProgressBar, and 1, 5 and 6 the TextViews.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tv_empty_top, 1);
    sViewsWithIds.put(R.id.lv_info_top, 2);
    sViewsWithIds.put(R.id.pb_loading_top, 3);
    sViewsWithIds.put(R.id.iv_line_up, 4);
    sViewsWithIds.put(R.id.tv_sub_id_top, 5);
    sViewsWithIds.put(R.id.tv_sub_name_top, 6);
  }

  /**
   * Starts with all bits set. invalidateAll replaces it with bit 0, executeBindings clears it, and
   * hasPendingBindings reports whether it is nonzero.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public ArrivalTopBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 7 is the slot count: the root plus the six mapped views.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private ArrivalTopBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ListView) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[6]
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
