/*
 * Concrete binding for the left train item: mapBindings() fills a six-slot array, and all six
 * slots, root included, go to BaseTrainLeftItemBinding's fields. Only dirtyFlags lives here; it is
 * set by invalidateAll(), cleared by executeBindings() and read by hasPendingBindings(), each
 * under the instance lock.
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

public class TrainLeftItemBinding extends BaseTrainLeftItemBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Text views take slots 1 to 4 and the train icon slot 5, unlike TrainRightItemBinding, where
     * the icon is slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_terminal_left, 1);
        sViewsWithIds.put(R.id.tv_status_left, 2);
        sViewsWithIds.put(R.id.tv_express_left, 3);
        sViewsWithIds.put(R.id.tv_last_left, 4);
        sViewsWithIds.put(R.id.iv_train_left, 5);
    }

    private long dirtyFlags = -1L;
    public TrainLeftItemBinding(DataBindingComponent bindingComponent, View root) {
        // 6 is the highest slot, 5, plus one for the root.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private TrainLeftItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts follow the superclass order icon, root, express, last, status, terminal, reading
        // slots 5, 0, 3, 4, 2 and 1.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (LinearLayout) bindings[0]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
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
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }
}
