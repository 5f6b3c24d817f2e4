/*
 * Fills BaseSearchStatusBinding for the stop list fragment: a NestedScrollView, three
 * LinearLayouts and a RecyclerView under a LinearLayout root. mapBindings finds the views by id,
 * and the constructor forwards them to the base class. The overrides only manage a dirty flag,
 * because nothing is bound.
 */
package binding;

import android.view.View;

import app.binding.BaseSearchStatusBinding;

import com.galvedex.busroincheon.R;

public class StationListFragmentBindingImpl extends BaseSearchStatusBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // nsv_view is slot 1, ll_empty 2, ll_searching 3, ll_no_result 4 and rv_list 5.
        sViewsWithIds.put(R.id.nsv_view, 1);
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.ll_searching, 3);
        sViewsWithIds.put(R.id.ll_no_result, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }
    private final android.widget.LinearLayout rootLayout;

    /**
     * -1 keeps the binding pending until its first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public StationListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root and the five mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private StationListFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Same slots as SearchStatusBinding (fragment_bus_list), in the base's parameter order.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.core.widget.NestedScrollView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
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
            // Resets the flag; no data is bound.
            mDirtyFlags = 0;
        }
    }
}
