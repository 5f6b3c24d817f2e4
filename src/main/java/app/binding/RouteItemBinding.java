/*
 * Concrete binding for a route row with two TextViews, mapped into a three-slot array and handed
 * to SearchResultItemBinding together with the root LinearLayout. The root layout field is
 * inherited, so the constructor only clears its tag, tags the root view and queues a rebind.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

public class RouteItemBinding extends SearchResultItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * tv_line takes slot 1 and tv_from_to slot 2; the constructor passes slot 2 before slot 1 to
     * match the superclass parameter order.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_line, 1);
        sViewsWithIds.put(R.id.tv_from_to, 2);
    }

    /**
     * Holds -1L until the constructor's invalidateAll() replaces it with 1L.
     */
    private long dirtyFlags = -1L;
    public RouteItemBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root at index 0 plus the two mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RouteItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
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
        // Set and cleared under the same lock as executeBindings() and hasPendingBindings(), but requestRebind() below runs after the lock is
        // released.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
