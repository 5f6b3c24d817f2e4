/*
 * Fills the view fields of BusItemBinding for one route row: a FrameLayout root holding eight
 * id-tagged views. The constructor collects the views with mapBindings and passes them to the base
 * class. After that the binding only tracks a pending-rebind flag, because the row binds no
 * variables.
 */
package binding;

import android.view.View;

import app.binding.BusItemBinding;

import com.galvedex.busroincheon.R;

public class BusListItemBindingImpl extends BusItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots follow this table: ll_route is 1 and v_color_line is 8, with the root fixed at
        // slot 0.
        sViewsWithIds.put(R.id.ll_route, 1);
        sViewsWithIds.put(R.id.v_color_bar, 2);
        sViewsWithIds.put(R.id.tv_route_type, 3);
        sViewsWithIds.put(R.id.tv_route_no, 4);
        sViewsWithIds.put(R.id.tv_route_range, 5);
        sViewsWithIds.put(R.id.tv_first_time, 6);
        sViewsWithIds.put(R.id.tv_last_time, 7);
        sViewsWithIds.put(R.id.v_color_line, 8);
    }
    private final android.widget.FrameLayout rootFrame;

    /**
     * -1 sets every bit, so a freshly built binding reports pending work until executeBindings
     * clears it.
     */
    private long mDirtyFlags = -1L;

    public BusListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots are the root plus the eight ids above; each index put into sViewsWithIds must
        // stay below this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private BusListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not slot order. For example,
        // slot 8 (v_color_line) is the third argument and slot 3 (tv_route_type) the last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[1]
            , (android.view.View) bindings[2]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then stores this binding on the root view.
        this.rootFrame.setTag(null);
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
            // The flag is read under the same lock that invalidateAll and executeBindings write it
            // under.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
