/*
 * Concrete binding for the network and server check layout: mapBindings() fills a nine-slot array
 * from the inflated tree, and the private constructor casts eight slots into
 * BaseNetworkCheckBinding's fields while keeping slot 0 as its own root layout. It binds no
 * values; dirtyFlags only records whether a rebind is pending, guarded by the instance lock.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

public class NetworkCheckBinding extends BaseNetworkCheckBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Network views take slots 1 to 4 and server views slots 5 to 8; an ID missing from the layout
     * leaves its slot null.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_check_network, 1);
        sViewsWithIds.put(R.id.tv_network, 2);
        sViewsWithIds.put(R.id.btn_exit_network, 3);
        sViewsWithIds.put(R.id.btn_refresh_network, 4);
        sViewsWithIds.put(R.id.ll_check_server, 5);
        sViewsWithIds.put(R.id.tv_server, 6);
        sViewsWithIds.put(R.id.btn_exit_server, 7);
        sViewsWithIds.put(R.id.btn_refresh_server, 8);
    }

    /**
     * Starts as -1L with every bit set, becomes 1L through the constructor's invalidateAll() call
     * and drops to 0L once executeBindings() runs.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;
    public NetworkCheckBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    private NetworkCheckBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order rather than slot order: bindings[3]
        // (btn_exit_network) becomes networkExitButton and bindings[7] (btn_exit_server) becomes
        // serverExitButton; a layout view of another type makes its cast throw ClassCastException.
        super(bindingComponent, root, 0
            , (Button) bindings[3]
            , (Button) bindings[7]
            , (Button) bindings[4]
            , (Button) bindings[8]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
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
