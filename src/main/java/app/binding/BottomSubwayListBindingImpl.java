/*
 * Binds the bottom subway list layout, which has a linear-layout root, six views with ids, and no
 * includes or bound expressions. mapBindings fills a seven-slot array from sViewsWithIds. The
 * private constructor hands the slots to BottomSubwayListBinding in its parameter order, clears
 * the root tag and calls invalidateAll. executeBindings then only clears mDirtyFlags, and
 * hasPendingBindings is true exactly while that flag is non-zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

public class BottomSubwayListBindingImpl extends BottomSubwayListBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers here are indices into the array that mapBindings returns; slot 0 is
    // reserved for the root.
    sViewsWithIds.put(R.id.tv_empty_bottom, 1);
    sViewsWithIds.put(R.id.lv_info_bottom, 2);
    sViewsWithIds.put(R.id.pb_loading_bottom, 3);
    sViewsWithIds.put(R.id.iv_line_down, 4);
    sViewsWithIds.put(R.id.tv_sub_id_bottom, 5);
    sViewsWithIds.put(R.id.tv_sub_name_bottom, 6);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public BottomSubwayListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }
  private BottomSubwayListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The order follows the superclass: lineImage is slot 4, infoList is slot 2, loadingProgress
    // is slot 3 and emptyText is slot 1.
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
    // With no local fields, this writes 0x1, the lowest bit, and requests a rebind.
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
