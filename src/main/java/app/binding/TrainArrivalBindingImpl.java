/*
 * Binds a train arrival row whose root is a LinearLayout. mapBindings fills nine slots with the
 * root at 0 and eight ids at 1 to 8, and the private constructor casts them into the superclass
 * fields. invalidateAll sets the single dirty flag and schedules a rebind, executeBindings clears
 * it, and hasPendingBindings reports whether it is set.
 */
package app.binding;

import android.view.View;

import com.galvedex.busroincheon.R;

public class TrainArrivalBindingImpl extends TrainArrivalBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_order, 1);
        sViewsWithIds.put(R.id.tv_arrival_info, 2);
        sViewsWithIds.put(R.id.tv_up_down, 3);
        sViewsWithIds.put(R.id.tv_terminal, 4);
        sViewsWithIds.put(R.id.tv_train_no, 5);
        sViewsWithIds.put(R.id.tv_door_direction, 6);
        sViewsWithIds.put(R.id.ll_train_kind, 7);
        sViewsWithIds.put(R.id.tv_train_kind, 8);
    }
    private final android.widget.LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public TrainArrivalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 9 covers the root plus the eight ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TrainArrivalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is matched to its parameter by id, for example slot 7 to trainKindLayout, 2 to
        // arrivalInfoText and 3 to upDownText. A mismatch between two TextViews would compile and
        // show text in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            );
        // The root is kept only in this private field, because the superclass has no field for it.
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
