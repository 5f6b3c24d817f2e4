/*
 * Binds a list item whose root is a FrameLayout. mapBindings fills a four-slot array with the root
 * at 0 and the three ids at 1 to 3, and the private constructor casts the slots into the
 * superclass fields. One dirty flag tracks a pending rebind: invalidateAll sets it and
 * executeBindings clears it.
 */
package app.binding;

import android.view.View;

import com.galvedex.busroincheon.R;

public class ListOrderItemBindingImpl extends ListOrderItemBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.tv_info_time, 1);
        sViewsWithIds.put(R.id.ll_list_order, 2);
        sViewsWithIds.put(R.id.tv_list_order, 3);
    }
    private final android.widget.FrameLayout rootFrame;

    private long mDirtyFlags = -1L;

    public ListOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 covers the root plus the three ids in the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListOrderItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the layout comes from slot 2, the time text
        // from 1 and the order text from 3, matching the table above.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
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
