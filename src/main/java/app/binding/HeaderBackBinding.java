/*
 * Concrete binding for a header with a back button, a title and a second text view, handed to
 * HeaderMapBinding after mapBindings() fills a four-slot view array. One dirtyFlags value, always
 * read and written under the instance lock, tracks pending work: invalidateAll() sets it,
 * executeBindings() clears it and hasPendingBindings() reads it.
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

public class HeaderBackBinding extends HeaderMapBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Maps layout IDs to array slots, with slot 0 kept for the root; R.id.ib_back goes to
     * bindings[1], which the private constructor casts to ImageButton.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ib_back, 1);
        sViewsWithIds.put(R.id.tv_header_title, 2);
        sViewsWithIds.put(R.id.tv_traffic, 3);
    }

    private long dirtyFlags = -1L;
    public HeaderBackBinding(DataBindingComponent bindingComponent, View root) {
        // The slot count of 4 is the highest mapped index, 3, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private HeaderBackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageButton) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        // headerLayout reaches the superclass from bindings[0]; its tag is cleared before
        // setRootTag() attaches this binding to the root view.
        this.headerLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    /**
     * True whenever dirtyFlags is nonzero, which holds after construction or invalidateAll() and until executeBindings()
     * clears it.
     */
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
