/*
 * Binds the main screen: a settings Button, a TabLayout and a ViewPager inside a LinearLayout
 * root. mapBindings finds each view by id once, and the constructor stores the views in public
 * final fields. There are no bound variables, so the three overrides only maintain one dirty flag
 * under the instance lock.
 */
package binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.galvedex.busroincheon.R;
import com.google.android.material.tabs.TabLayout;

public class MainBindingImpl extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot numbers: btn_settings 1, tl_main 2, vp_main 3, with the root in slot 0.
        sViewsWithIds.put(R.id.btn_settings, 1);
        sViewsWithIds.put(R.id.tl_main, 2);
        sViewsWithIds.put(R.id.vp_main, 3);
    }
    private final LinearLayout rootLayout;

    public final Button settingsButton;

    public final TabLayout tabLayout;

    public final ViewPager viewPager;

    /**
     * -1 sets all bits, so the binding counts as pending until executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The 4 covers the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private MainBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Each cast has to match the widget type in the layout, or construction fails with a
        // ClassCastException.
        this.settingsButton = (Button) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.viewPager = (ViewPager) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's plain tag; setRootTag then attaches this binding to root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        // Setting the flag before requesting the rebind means hasPendingBindings already returns
        // true when the rebind is requested.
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
