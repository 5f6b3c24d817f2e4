/*
 * Binds a station detail layout. mapBindings fills nine slots with the root at 0 and eight ids at
 * 1 to 8, and the private constructor casts them all, root included, into the superclass fields. A
 * single dirty flag, set by invalidateAll and cleared by executeBindings, tells hasPendingBindings
 * whether a rebind is due.
 */
package app.binding;

import android.view.View;

import com.galvedex.busroincheon.R;

public class StationDetailBindingImpl extends StationDetailBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_station_name, 1);
        sViewsWithIds.put(R.id.tv_ars_id, 2);
        sViewsWithIds.put(R.id.ib_reload, 3);
        sViewsWithIds.put(R.id.pb_loading, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
        sViewsWithIds.put(R.id.btn_close, 6);
        sViewsWithIds.put(R.id.btn_run_app, 7);
        sViewsWithIds.put(R.id.fl_ad_view, 8);
    }

    private long mDirtyFlags = -1L;

    public StationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 covers the root plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StationDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 becomes the public rootLayout. The two TextViews take slot 2 for arsIdText and
        // slot 1 for the station name; swapping those slots would still compile.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.Button) bindings[6]
            , (android.widget.Button) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.ProgressBar) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // rootLayout is the superclass field that super has already set, so its tag can be cleared
        // here.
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
