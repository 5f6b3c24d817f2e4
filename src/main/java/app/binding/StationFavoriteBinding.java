/*
 * Concrete binding for a station screen with a collapsing app bar, toolbar, loading and empty
 * layouts, a RecyclerView, a spinner, two floating action buttons and an ad frame. mapBindings()
 * fills a fourteen-slot array; thirteen slots become BaseStationSearchBinding's fields and slot 0
 * becomes this class's root LinearLayout. Pending state is one dirtyFlags value guarded by the
 * instance lock, and executeBindings() clears it without setting any view value.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.galvedex.busroincheon.R;

public class StationFavoriteBinding extends BaseStationSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Slots 1 to 13 follow these IDs in order; slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.app_bar, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.tv_ars_id, 3);
        sViewsWithIds.put(R.id.tb_toobar, 4);
        sViewsWithIds.put(R.id.content, 5);
        sViewsWithIds.put(R.id.ll_loading, 6);
        sViewsWithIds.put(R.id.btn_simple_arr, 7);
        sViewsWithIds.put(R.id.ll_empty, 8);
        sViewsWithIds.put(R.id.rv_list, 9);
        sViewsWithIds.put(R.id.spin_kit, 10);
        sViewsWithIds.put(R.id.fab_favorite_station, 11);
        sViewsWithIds.put(R.id.fab_refresh_station, 12);
        sViewsWithIds.put(R.id.fl_ad_view, 13);
    }

    /**
     * -1L until the constructor's invalidateAll() sets 1L; 0L after executeBindings().
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public StationFavoriteBinding(DataBindingComponent bindingComponent, View root) {
        // 14 is the highest slot, 13, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private StationFavoriteBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, not slot order: bindings[7] (btn_simple_arr)
        // becomes simpleArrButton and bindings[4] (tb_toobar) becomes toolbar, so a layout view of
        // another type fails its cast with ClassCastException.
        super(bindingComponent, root, 0
            , (AppBarLayout) bindings[1]
            , (Button) bindings[7]
            , (LinearLayout) bindings[5]
            , (FloatingActionButton) bindings[11]
            , (FloatingActionButton) bindings[12]
            , (FrameLayout) bindings[13]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (RecyclerView) bindings[9]
            , (SpinKitView) bindings[10]
            , (Toolbar) bindings[4]
            , (CollapsingToolbarLayout) bindings[2]
            , (TextView) bindings[3]
            );
        // The root must be a LinearLayout; it is kept in this class because
        // BaseStationSearchBinding has no root field.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Called only after rootLayout is assigned and its tag cleared, so invalidateAll() runs with every
        // field set.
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
