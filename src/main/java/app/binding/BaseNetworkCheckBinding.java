/*
 * Abstract data binding base exposing two matching view groups, one for a network check and one
 * for a server check, each with a LinearLayout, a TextView and exit and refresh buttons. The
 * protected constructor forwards the component, root and local field count to ViewDataBinding and
 * stores each of the eight views once in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseNetworkCheckBinding extends ViewDataBinding {
    public final Button networkExitButton;

    public final Button serverExitButton;

    public final Button networkRefreshButton;

    public final Button serverRefreshButton;

    public final LinearLayout networkCheckLayout;

    public final LinearLayout serverCheckLayout;

    public final TextView networkText;

    public final TextView serverText;

    /**
     * Both exit buttons come before both refresh buttons, and network comes before server in each
     * pair, so positional callers must follow that order.
     */
    protected BaseNetworkCheckBinding(Object _bindingComponent, View _root,
       int _localFieldCount, Button networkExitButton, Button serverExitButton,
       Button networkRefreshButton, Button serverRefreshButton, LinearLayout networkCheckLayout,
       LinearLayout serverCheckLayout, TextView networkText, TextView serverText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.networkExitButton = networkExitButton;
        this.serverExitButton = serverExitButton;
        this.networkRefreshButton = networkRefreshButton;
        this.serverRefreshButton = serverRefreshButton;
        this.networkCheckLayout = networkCheckLayout;
        this.serverCheckLayout = serverCheckLayout;
        this.networkText = networkText;
        this.serverText = serverText;
    }

}
