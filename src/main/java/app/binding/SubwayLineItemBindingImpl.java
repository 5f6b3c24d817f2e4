/*
 * Binds a subway line item whose root is a FrameLayout. mapBindings fills four slots with the root
 * at 0 and three ids at 1 to 3, and the private constructor casts them into the superclass fields.
 * invalidateAll sets the single dirty flag and schedules a rebind, and executeBindings clears it.
 */
package app.binding;

import android.view.View;

import com.galvedex.busroincheon.R;

public class SubwayLineItemBindingImpl extends SubwayLineItemBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_subway_line, 1);
        sViewsWithIds.put(R.id.tv_subway_line, 2);
        sViewsWithIds.put(R.id.ib_delete_sw_line, 3);
    }
    private final android.widget.FrameLayout rootFrame;

    private long mDirtyFlags = -1L;

    public SubwayLineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 covers the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SubwayLineItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The delete button comes from slot 3, the layout from slot 1 and the line text from slot
        // 2.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root is kept only in this private field, because the superclass has no field for it.
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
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
