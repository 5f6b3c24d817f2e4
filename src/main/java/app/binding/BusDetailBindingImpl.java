/*
 * Builds a BusDetailBinding from an inflated view tree. The public constructor has mapBindings
 * walk the tree and fill a 19-slot array: slot 0 holds the root, and each id in the static table
 * goes to its slot. The private constructor casts each slot to its view type and hands them to the
 * superclass in parameter order. A single dirty flag marks a pending rebind: invalidateAll sets it
 * and schedules the rebind, and executeBindings only clears it, since there is nothing to push
 * into the views.
 */
package app.binding;

import android.view.View;

import com.galvedex.busroincheon.R;

public class BusDetailBindingImpl extends BusDetailBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Keys are view ids and values are slots in the bindings array. Slot 0 is reserved for the
     * root, so a new view needs an unused slot and a larger count passed to mapBindings.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ab_layout, 1);
        sViewsWithIds.put(R.id.toolbar_layout, 2);
        sViewsWithIds.put(R.id.tv_st_station, 3);
        sViewsWithIds.put(R.id.tv_st_time_weekday, 4);
        sViewsWithIds.put(R.id.tv_st_time_weekend, 5);
        sViewsWithIds.put(R.id.tv_ed_station, 6);
        sViewsWithIds.put(R.id.tv_ed_time_weekday, 7);
        sViewsWithIds.put(R.id.tv_ed_time_weekend, 8);
        sViewsWithIds.put(R.id.tv_interval_time, 9);
        sViewsWithIds.put(R.id.tv_driving_count, 10);
        sViewsWithIds.put(R.id.toolbar, 11);
        sViewsWithIds.put(R.id.ll_contents, 12);
        sViewsWithIds.put(R.id.slidr, 13);
        sViewsWithIds.put(R.id.rv_list, 14);
        sViewsWithIds.put(R.id.spin_kit, 15);
        sViewsWithIds.put(R.id.fab_favorite_bus, 16);
        sViewsWithIds.put(R.id.fab_refresh_bus, 17);
        sViewsWithIds.put(R.id.fl_ad_view, 18);
    }
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1 so every bit is set and the binding reports pending work from construction; the
     * constructor then narrows it to 0x1 through invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public BusDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 19 is the array size: the root plus the 18 ids in the table. An id that the inflated
        // layout lacks leaves its slot null, and that null reaches the matching field.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private BusDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are taken by position rather than table order, for example 16 to favoriteFab and
        // 17 to refreshFab. A view of another type in a slot makes its cast throw
        // ClassCastException here.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[1]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[16]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (com.github.florent37.androidslidr.Slidr) bindings[13]
            , (com.github.ybq.android.spinkit.SpinKitView) bindings[15]
            , (androidx.appcompat.widget.Toolbar) bindings[11]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag, which mapBindings read to place it in slot 0, before setRootTag
        // stores this binding so it can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Requests the first rebind. The flag is already nonzero from -1, but only requestRebind
        // schedules executeBindings.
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
            // Any nonzero value counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clears the flag under the same lock that invalidateAll writes under. An
            // invalidateAll after this point sets the flag again and requests another rebind.
            mDirtyFlags = 0;
        }
    }
}
