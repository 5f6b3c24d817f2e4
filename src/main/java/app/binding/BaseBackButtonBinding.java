/*
 * Abstract data binding base holding one back ImageButton, stored once by the protected
 * constructor after the component, root and local field count go to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.databinding.ViewDataBinding;

public abstract class BaseBackButtonBinding extends ViewDataBinding {
    public final ImageButton backButton;

    protected BaseBackButtonBinding(Object _bindingComponent, View _root,
       int _localFieldCount, ImageButton backButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
    }

}
