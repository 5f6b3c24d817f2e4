/*
 * Concrete binding for a popup with a title, a RecyclerView list and a close button, built on
 * ListFooterBinding from a four-slot array that mapBindings() fills. The private constructor keeps
 * slot 0 as its own root LinearLayout; dirtyFlags is the only state, set by invalidateAll() and
 * cleared by executeBindings() under the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.galvedex.busroincheon.R;

public class PopupStationListBinding extends ListFooterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * tv_title, rv_list and btn_close land in slots 1, 2 and 3; the superclass receives them in
     * reverse, close button first.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
        sViewsWithIds.put(R.id.btn_close, 3);
    }

    private long dirtyFlags = -1L;
    /**
     * Held here because the superclass constructor takes no root layout argument.
     */
    private final LinearLayout rootLayout;
    public PopupStationListBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at index 0 plus the three mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private PopupStationListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (RecyclerView) bindings[2]
            , (TextView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, so every field is already assigned when invalidateAll() and requestRebind() execute.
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
