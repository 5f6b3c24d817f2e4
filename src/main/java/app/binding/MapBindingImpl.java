/*
 * Binds a map layout that includes a header layout as a child binding. mapBindings fills three
 * slots: the root at 0, the header's binding at 1 and the compass at 2. The constructor registers
 * the header as contained. invalidateAll, hasPendingBindings and executeBindings each handle this
 * binding's flag and then pass on to the header.
 */
package app.binding;

import android.view.View;

import com.galvedex.busroincheon.R;

public class MapBindingImpl extends MapBinding   {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // the header is an included layout bound at index 1
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(3);
        // Entry 0 is the index of the parent view. The include under it is mapped to slot 1 and to
        // the header's layout resource.
        sIncludes.setIncludes(0, new String[] {"include_header_map"}, new int[] {1}, new int[] {com.galvedex.busroincheon.R.layout.include_header_map});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.compass, 2);
    }
    private final android.widget.FrameLayout rootFrame;

    private long mDirtyFlags = -1L;

    public MapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MapBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed local field, which takes bit 0 of mDirtyFlags, so the
        // invalidate-all bit here is 0x2 rather than 0x1.
        super(bindingComponent, root, 1
            , (com.naver.maps.map.widget.CompassView) bindings[2]
            , (app.binding.HeaderMapBinding) bindings[1]
            );
        // Links the header to this binding, so rebinds for the header are driven from this
        // binding's executeBindings.
        setContainedBinding(this.headerMap);
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidates the header as well, so a full refresh here also refreshes the included
        // views.
        headerMap.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the header counts as pending here, even when this binding's own flag is
        // 0.
        if (headerMap.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Clears this binding's flag first, then runs the header's pending bindings.
        executeBindingsOn(headerMap);
    }
}
