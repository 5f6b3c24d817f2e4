/*
 * Binds one subway station row built on TrainPairBinding: three icons, two time labels, the
 * station name, and two included train-info layouts, one in each side layout. Both included
 * bindings are registered as contained. Every invalidate, pending check and execute here is
 * forwarded to both of them, so a rebind of the row also refreshes its train items.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.binding.TrainPairBinding;

import com.galvedex.busroincheon.R;

public class SubwayStationBindingImpl extends TrainPairBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    // The up train sits in the left layout (binding_1), the down train in the right layout (binding_3).
    sIncludes = new ViewDataBinding.IncludedLayouts(11);
    // setIncludes(1, ...) means the view in slot 1 contains include_train_info_left, and that
    // binding fills slot 2. In the same way, the view in slot 3 contains the right layout, which
    // is bound into slot 4.
    sIncludes.setIncludes(1, new String[] {"include_train_info_left"}, new int[] {2}, new int[] {R.layout.include_train_info_left});
    sIncludes.setIncludes(3, new String[] {"include_train_info_right"}, new int[] {4}, new int[] {R.layout.include_train_info_right});
    sViewsWithIds = new SparseIntArray();
    // Slots 5 to 10 are the views looked up by id. With slot 0 kept for the root, the array needs
    // 11 entries.
    sViewsWithIds.put(R.id.iv_left, 5);
    sViewsWithIds.put(R.id.iv_right, 6);
    sViewsWithIds.put(R.id.iv_center, 7);
    sViewsWithIds.put(R.id.tv_left_time, 8);
    sViewsWithIds.put(R.id.tv_right_time, 9);
    sViewsWithIds.put(R.id.tv_station_name, 10);
  }

  private long mDirtyFlags = -1L;

  @NonNull
  private final android.widget.LinearLayout rootLayout;

  public SubwayStationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }
  private SubwayStationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 2
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[3]
        , (app.binding.BaseTrainLeftItemBinding) bindings[2]
        , (app.binding.BaseTrainRightItemBinding) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[10]
        );
    this.rootLayout = (android.widget.LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Registering the includes as contained makes their own rebind requests go through this row's
    // binding.
    this.setContainedBinding(leftTrainItem);
    this.setContainedBinding(rightTrainItem);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    ViewDataBinding.executeBindingsOn(leftTrainItem);
    ViewDataBinding.executeBindingsOn(rightTrainItem);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // 0x4 is the bit just above the two local fields passed to the base constructor.
      mDirtyFlags = 0x4L;
    }
    leftTrainItem.invalidateAll();
    rightTrainItem.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return leftTrainItem.hasPendingBindings() || rightTrainItem.hasPendingBindings();
  }

}
