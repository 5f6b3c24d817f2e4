/*
 * Abstract data binding base for the left-hand train item: a train icon, a root LinearLayout and
 * TextViews for express, last, status and terminal. It has the same shape as
 * BaseTrainRightItemBinding; the constructor forwards the first three arguments to ViewDataBinding
 * and stores each view once.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseTrainLeftItemBinding extends ViewDataBinding {
    public final ImageView trainIcon;

    public final LinearLayout rootLayout;

    public final TextView expressText;

    public final TextView lastText;

    public final TextView statusText;

    public final TextView terminalText;

    protected BaseTrainLeftItemBinding(Object _bindingComponent, View _root,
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
