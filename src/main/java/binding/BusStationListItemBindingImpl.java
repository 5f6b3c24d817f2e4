/*
 * Fills the view fields of BusStationItemBinding for one stop row. mapBindings looks up eleven
 * id-tagged views inside a FrameLayout root, and the constructor hands them to the base class.
 * With no variables bound, the only state is a dirty flag: invalidateAll sets it and requests a
 * rebind, and executeBindings clears it.
 */
package binding;

import android.view.View;

import app.binding.BusStationItemBinding;

import com.galvedex.busroincheon.R;

/**
 * Binding for item_bus_station_list, one stop of a route with the bus standing at it.
 */
public class BusStationListItemBindingImpl extends BusStationItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Each id is given a fixed slot, from ll_station at 1 to iv_transfer at 11; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.ll_station, 1);
        sViewsWithIds.put(R.id.iv_direction, 2);
        sViewsWithIds.put(R.id.ll_bus_location, 3);
        sViewsWithIds.put(R.id.iv_bus, 4);
        sViewsWithIds.put(R.id.tv_car_no, 5);
        sViewsWithIds.put(R.id.tv_bus_state, 6);
        sViewsWithIds.put(R.id.iv_low_floor, 7);
        sViewsWithIds.put(R.id.tv_seat_info, 8);
        sViewsWithIds.put(R.id.tv_station_name, 9);
        sViewsWithIds.put(R.id.tv_stop_no, 10);
        sViewsWithIds.put(R.id.iv_transfer, 11);
    }
    private final android.widget.FrameLayout rootLayout;

    /**
     * Starting at -1 keeps hasPendingBindings true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public BusStationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root plus eleven mapped ids. Adding an id to the table above needs this
        // count raised to match.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private BusStationListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes the views grouped by type: the four ImageViews (slots 4, 2,
        // 7, 11), then the two LinearLayouts (3, 1), then the five TextViews (6, 5, 8, 9, 10).
        // Reordering these casts would put views into the wrong fields or fail a cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Drops the root's plain tag; setRootTag attaches this binding to the root instead.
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
            // Clears the flag only; there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
