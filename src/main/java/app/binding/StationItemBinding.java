/*
 * Concrete binding for one station row: mapBindings() fills a five-slot array whose slot 0 is the
 * root LinearLayout, and every slot goes to BaseStationItemBinding, so this class adds only the
 * dirtyFlags bookkeeping. invalidateAll() sets the flag and queues a rebind, and
 * hasPendingBindings() reports it.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

public class StationItemBinding extends BaseStationItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * tv_line is slot 2 here while RouteItemBinding maps the same ID to slot 1; slot numbers
     * belong to each binding.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ib_station_map, 1);
        sViewsWithIds.put(R.id.tv_line, 2);
        sViewsWithIds.put(R.id.tv_station_id, 3);
        sViewsWithIds.put(R.id.tv_station_name, 4);
    }

    /**
     * Holds -1L until the constructor's invalidateAll() sets 1L.
     */
    private long dirtyFlags = -1L;
    public StationItemBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus the four mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private StationItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            );
        // rootLayout is the inherited field that received bindings[0].
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Clears every flag. hasPendingBindings() reports false until invalidateAll() sets the flag again.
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
