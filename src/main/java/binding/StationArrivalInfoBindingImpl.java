/*
 * Fills ArrivalItemBinding for one route's arrival row. mapBindings looks up twenty-one id-tagged
 * views under a LinearLayout root, and the constructor passes them to the base class in its
 * parameter order. The binding evaluates no expressions; its only state is a dirty flag that
 * invalidateAll sets and executeBindings clears.
 */
package binding;

import android.view.View;

import app.binding.ArrivalItemBinding;

import com.galvedex.busroincheon.R;

/**
 * Binding for item_station_arrival_info, one route's next two buses on the stop screen.
 */
public class StationArrivalInfoBindingImpl extends ArrivalItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers run from ll_row at 1 to v_route_bg_right at 21; each must stay below the
        // count passed to mapBindings.
        sViewsWithIds.put(R.id.ll_row, 1);
        sViewsWithIds.put(R.id.v_route_bg_left, 2);
        sViewsWithIds.put(R.id.tv_rt_name, 3);
        sViewsWithIds.put(R.id.tv_rt_type, 4);
        sViewsWithIds.put(R.id.tv_direction, 5);
        sViewsWithIds.put(R.id.ib_route_info, 6);
        sViewsWithIds.put(R.id.tv_arr_time, 7);
        sViewsWithIds.put(R.id.iv_arriving, 8);
        sViewsWithIds.put(R.id.iv_low_floor, 9);
        sViewsWithIds.put(R.id.ll_current_info, 10);
        sViewsWithIds.put(R.id.tv_current_stop, 11);
        sViewsWithIds.put(R.id.tv_remain_stop, 12);
        sViewsWithIds.put(R.id.tv_fir_congestion, 13);
        sViewsWithIds.put(R.id.tv_current_empty, 14);
        sViewsWithIds.put(R.id.ll_next_info, 15);
        sViewsWithIds.put(R.id.tv_sec_arr_time, 16);
        sViewsWithIds.put(R.id.tv_sec_station, 17);
        sViewsWithIds.put(R.id.tv_sec_remain, 18);
        sViewsWithIds.put(R.id.tv_sec_congestion, 19);
        sViewsWithIds.put(R.id.tv_next_empty, 20);
        sViewsWithIds.put(R.id.v_route_bg_right, 21);
    }
    private final android.widget.LinearLayout rootLayout;

    /**
     * Every bit is set at first, so hasPendingBindings is true until executeBindings.
     */
    private long mDirtyFlags = -1L;

    public StationArrivalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 22 slots: the root plus twenty-one ids. An id added to the table needs this count raised
        // to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    private StationArrivalInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is the base constructor's, not slot order. For example, ll_current_info
        // (slot 10) is the first argument and tv_rt_type (slot 4) the last, while ib_route_info
        // (slot 6) sits between the two ImageViews from slots 8 and 9. A swapped pair of the same
        // type would load the wrong view into a field without any error.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[17]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageButton) bindings[6]
            , (android.widget.ImageView) bindings[9]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[21]
            , (android.widget.TextView) bindings[4]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's plain tag before setRootTag attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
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

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so clearing the flag is all this does.
            mDirtyFlags = 0;
        }
    }
}
