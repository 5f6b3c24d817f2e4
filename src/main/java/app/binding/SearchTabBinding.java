/*
 * Concrete binding for the search tab layout: mapBindings() fills an eight-slot array, seven slots
 * go to BaseSearchTabBinding's tab views and ViewPager, and slot 0 is kept here as the root
 * LinearLayout. The private constructor clears that layout's tag, tags the root and queues a
 * rebind; afterwards dirtyFlags, under the instance lock, is the only state that changes.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvedex.busroincheon.R;

public class SearchTabBinding extends BaseSearchTabBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Station tab views occupy slots 1 to 3, bus tab views slots 4 to 6, and the ViewPager slot 7.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_tab_station, 1);
        sViewsWithIds.put(R.id.tv_tab_station, 2);
        sViewsWithIds.put(R.id.iv_tab_station_line, 3);
        sViewsWithIds.put(R.id.ll_tab_bus, 4);
        sViewsWithIds.put(R.id.tv_tab_bus, 5);
        sViewsWithIds.put(R.id.iv_tab_bus_line, 6);
        sViewsWithIds.put(R.id.vp_view_search, 7);
    }

    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public SearchTabBinding(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus seven mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private SearchTabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass wants bus before station in each pair, so the casts read slot 6
        // (iv_tab_bus_line) before slot 3, slot 4 before 1 and slot 5 before 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[6]
            , (ImageView) bindings[3]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[2]
            , (ViewPager) bindings[7]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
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
