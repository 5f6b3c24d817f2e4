/*
 * Wraps the include_arrow_up layout and exposes its single LinearLayout as a field, which
 * mapBindings finds by id in the constructor. No data is bound, so invalidateAll,
 * hasPendingBindings and executeBindings only set, test and clear one flag.
 */
package binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

/**
 * include_arrow_up: the "go to top" button.
 */
public class ArrowUpBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // ll_go_top takes slot 1 after the root in slot 0, which is why the count passed to
        // mapBindings is 2.
        sViewsWithIds.put(R.id.ll_go_top, 1);
    }

    public final LinearLayout llGoTop;

    /**
     * All bits start set, so the binding reports pending work until its first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ArrowUpBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    private ArrowUpBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.llGoTop = (LinearLayout) bindings[1];
        ((View) bindings[0]).setTag(null);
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any non-zero value makes hasPendingBindings return true until executeBindings resets
            // it to 0.
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
