/*
 * Abstract data binding base for the right-hand train item, matching BaseTrainLeftItemBinding
 * field for field: a train icon, a root LinearLayout and express, last, status and terminal
 * TextViews. The constructor forwards the first three arguments to ViewDataBinding and keeps each
 * view in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTrainRightItemBinding extends ViewDataBinding {
    public final ImageView trainIcon;

    public final LinearLayout rootLayout;

    public final TextView expressText;

    public final TextView lastText;

    public final TextView statusText;

    public final TextView terminalText;

    protected BaseTrainRightItemBinding(Object _bindingComponent, View _root,
       int _localFieldCount, ImageView trainIcon, LinearLayout rootLayout, TextView expressText,
       TextView lastText, TextView statusText, TextView terminalText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.trainIcon = trainIcon;
        this.rootLayout = rootLayout;
        this.expressText = expressText;
        this.lastText = lastText;
        this.statusText = statusText;
        this.terminalText = terminalText;
    }

}
