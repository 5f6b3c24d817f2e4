/*
 * Binds the nearby-map layout, whose root frame holds an included map header and a compass. The
 * header binding is registered as contained. Invalidating, checking and executing this binding
 * each pass through to the header in the same call.
 */
package binding;

import android.view.View;

import com.galvedex.busroincheon.R;

public class SubwayNearbyMapBindingImpl extends SubwayNearbyMapBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // The view in slot 0, the root, includes include_header_map, and that binding goes in slot
        // 1. The compass takes slot 2, so the array size is 3.
        sIncludes.setIncludes(0, new String[] {"include_header_map"}, new int[] {1}, new int[] {R.layout.include_header_map});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.compass, 2);
    }
    private final android.widget.FrameLayout rootFrame;

    private long mDirtyFlags = -1L;

    public SubwayNearbyMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SubwayNearbyMapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.naver.maps.map.widget.CompassView) bindings[2]
            , (app.binding.HeaderMapBinding) bindings[1]
            );
        setContainedBinding(this.toolbar);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit just above the one local field passed to the base constructor.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in the header counts as pending here, even after this binding's own
        // flags are cleared.
        return toolbar.hasPendingBindings();
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        executeBindingsOn(toolbar);
    }
}
