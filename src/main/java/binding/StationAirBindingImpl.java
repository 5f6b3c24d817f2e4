/*
 * Fills RouteCardBinding with the views of the air-quality card: two CardViews, a LinearLayout and
 * five TextViews under a FrameLayout root. mapBindings collects them by id, and the constructor
 * forwards them to the base class. Only a dirty flag is kept afterwards, because no variables are
 * bound.
 */
package binding;

import android.view.View;

import app.binding.RouteCardBinding;

import com.galvedex.busroincheon.R;

/**
 * Binding for item_station_air, the air-quality card at the top of a stop's arrival list.
 */
public class StationAirBindingImpl extends RouteCardBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots run in table order from ll_air_content at 1 to tv_pm25_grade at 8.
        sViewsWithIds.put(R.id.ll_air_content, 1);
        sViewsWithIds.put(R.id.tv_air_time, 2);
        sViewsWithIds.put(R.id.cv_pm10, 3);
        sViewsWithIds.put(R.id.tv_pm10_title, 4);
        sViewsWithIds.put(R.id.tv_pm10_grade, 5);
        sViewsWithIds.put(R.id.cv_pm25, 6);
        sViewsWithIds.put(R.id.tv_pm25_title, 7);
        sViewsWithIds.put(R.id.tv_pm25_grade, 8);
    }
    private final android.widget.FrameLayout rootLayout;

    /**
     * -1 leaves the binding pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public StationAirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 slots: the root and the eight mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private StationAirBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, not slot order. The CardViews in slots 3
        // and 6 come first, then the LinearLayout in slot 1, then the TextViews; tv_air_time, in
        // slot 2, is passed last.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.cardview.widget.CardView) bindings[6]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Clears the root's plain tag; setRootTag stores this binding on root.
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
            // The flag is read under the lock that invalidateAll and executeBindings use to write
            // it.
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
