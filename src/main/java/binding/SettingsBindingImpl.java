/*
 * Binds the settings screen: a back ImageButton and two SwitchCompat toggles in a LinearLayout
 * root, exposed as public final fields. mapBindings finds them by id in the constructor. No values
 * are bound, so invalidateAll, hasPendingBindings and executeBindings only set, read and clear one
 * flag.
 */
package binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

public class SettingsBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // ib_back takes slot 1, sw_location_use slot 2 and sw_air_info_use slot 3; slot 0 is the
        // root.
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.sw_location_use, 2);
        sViewsWithIds.put(R.id.sw_air_info_use, 3);
    }
    private final LinearLayout rootLayout;

    public final ImageButton backButton;

    public final SwitchCompat locationSwitch;

    public final SwitchCompat airInfoSwitch;

    /**
     * Starts with every bit set, so the binding is pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private SettingsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backButton = (ImageButton) bindings[1];
        // The slot-2 view is stored as locationSwitch and the slot-3 view as airInfoSwitch, so
        // both must be SwitchCompat in the layout.
        this.locationSwitch = (SwitchCompat) bindings[2];
        this.airInfoSwitch = (SwitchCompat) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's plain tag before setRootTag attaches this binding to root.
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
            // Clearing is the only work, because there are no expressions to evaluate.
            mDirtyFlags = 0;
        }
    }
}
