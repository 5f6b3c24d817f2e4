/*
 * Concrete binding for the right train item: mapBindings() fills a six-slot array and every slot,
 * root included, goes to BaseTrainRightItemBinding's fields. The class adds only dirtyFlags, set
 * to 1L by invalidateAll() during construction and later calls, cleared by executeBindings() and
 * read by hasPendingBindings().
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

public class TrainRightItemBinding extends BaseTrainRightItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * The icon is slot 1 and the texts slots 2 to 5, whereas TrainLeftItemBinding puts its icon in
     * slot 5.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_train_right, 1);
        sViewsWithIds.put(R.id.tv_terminal_right, 2);
        sViewsWithIds.put(R.id.tv_status_right, 3);
        sViewsWithIds.put(R.id.tv_express_right, 4);
        sViewsWithIds.put(R.id.tv_last_right, 5);
    }

    private long dirtyFlags = -1L;
    public TrainRightItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root plus five mapped IDs.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrainRightItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reads slots 1, 0, 4, 5, 3 and 2 to fit the superclass order icon, root, express, last,
        // status, terminal.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[2]
            );
        // rootLayout is the inherited field set from bindings[0].
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        // Runs under the same lock as hasPendingBindings() and invalidateAll(), so a reset cannot interleave with a concurrent
        // set.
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
