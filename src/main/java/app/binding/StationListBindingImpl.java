/*
 * Binds a station list layout whose root is a LinearLayout. mapBindings fills seven slots with the
 * root at 0 and six ids at 1 to 6, and the private constructor casts them into the superclass
 * fields. One dirty flag marks a pending rebind: invalidateAll sets it and schedules the rebind,
 * and executeBindings clears it.
 */
package app.binding;

import android.view.View;

import com.galvedex.busroincheon.R;

public class StationListBindingImpl extends StationListBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_station_name, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.tv_empty, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
        sViewsWithIds.put(R.id.btn_close, 5);
        sViewsWithIds.put(R.id.btn_refresh, 6);
    }
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public StationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 7 covers the root plus the six ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private StationListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of table order: the buttons from 5 and 6, the progress bar from 4,
        // the list from 2, then the TextViews from 3 and 1.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[5]
            , (android.widget.Button) bindings[6]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        // The root is held only in this private field, because the superclass has no field for it.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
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
            mDirtyFlags = 0;
        }
    }
}
