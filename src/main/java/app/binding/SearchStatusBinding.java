/*
 * Concrete binding for the search status layout: mapBindings() fills a six-slot array, five slots
 * become BaseSearchStatusBinding's views and slot 0 stays here as the root LinearLayout. Only one
 * pending flag is tracked; executeBindings() sets no view values and just clears dirtyFlags under
 * the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.busroincheon.R;

public class SearchStatusBinding extends BaseSearchStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The superclass takes empty, no-result, searching, scroll view and list in that order, so the
     * constructor reads slots 2, 4, 3, 1 and 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.nsv_view, 1);
        sViewsWithIds.put(R.id.ll_empty, 2);
        sViewsWithIds.put(R.id.ll_searching, 3);
        sViewsWithIds.put(R.id.ll_no_result, 4);
        sViewsWithIds.put(R.id.rv_list, 5);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public SearchStatusBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the highest slot, 5, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SearchStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[3]
            , (NestedScrollView) bindings[1]
            , (RecyclerView) bindings[5]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // From here hasPendingBindings() returns true until executeBindings() runs.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
