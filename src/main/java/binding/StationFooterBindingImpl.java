/*
 * Fills FooterItemBinding with the single Button of the footer row, inside a LinearLayout root.
 * mapBindings finds the button by id, and the constructor hands it to the base class. A single
 * dirty flag records whether a rebind is pending.
 */
package binding;

import android.view.View;

import app.binding.FooterItemBinding;

import com.galvedex.busroincheon.R;

/**
 * Binding for item_station_footer: the button under a stop or route list.
 */
public class StationFooterBindingImpl extends FooterItemBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // btn_more takes slot 1, so mapBindings is given a count of 2.
        sViewsWithIds.put(R.id.btn_more, 1);
    }
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts with all bits set, so the binding is pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public StationFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private StationFooterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Removes the root's plain tag; setRootTag then stores this binding on root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any non-zero value marks the binding pending; requestRebind then schedules
            // executeBindings.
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
            // Clears the flag only, since there are no expressions.
            mDirtyFlags = 0;
        }
    }
}
