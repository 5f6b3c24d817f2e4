/*
 * Binds the subway tab fragment: a Button and a RecyclerView in a LinearLayout root, exposed as
 * public final fields. mapBindings finds both by id in the constructor. No variables are bound, so
 * the overrides only set, check and clear one dirty flag under the instance lock.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.busroincheon.R;

public class SubwayFragmentBindingImpl extends ViewDataBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // btn_subway_nearby is slot 1 and rv_subway_line slot 2; the root is slot 0.
    sViewsWithIds.put(R.id.btn_subway_nearby, 1);
    sViewsWithIds.put(R.id.rv_subway_line, 2);
  }

  /**
   * All bits start set, so the binding is pending until executeBindings clears it.
   */
  private long mDirtyFlags = -1L;

  @NonNull
  private final LinearLayout rootLayout;

  @NonNull
  public final Button nearbyButton;

  @NonNull
  public final RecyclerView lineList;

  public SubwayFragmentBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 slots: the root plus the two ids above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private SubwayFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0);
    this.nearbyButton = (Button) bindings[1];
    // The slot-2 view must be a RecyclerView, or this cast fails during construction.
    this.lineList = (RecyclerView) bindings[2];
    this.rootLayout = (LinearLayout) bindings[0];
    // Removes the root's plain tag before setRootTag attaches this binding to root.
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
    // The flag is set before the rebind is requested, so hasPendingBindings is already true by
    // then.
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
