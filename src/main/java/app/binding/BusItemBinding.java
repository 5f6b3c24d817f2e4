/*
 * Holds references to the views of one route search row, so an adapter can set them without
 * looking views up. The constructor receives each view already resolved from the inflated layout
 * and stores it in a final public field. It also passes the binding component, root view and local
 * field count on to ViewDataBinding.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Views of a route search row: the route type colour bar and line, number, type label, the
 * origin-to-destination range and the first and last bus times.
 */
public abstract class BusItemBinding extends ViewDataBinding {
    public final LinearLayout routeLayout;

    public final View routeColorBar;

    public final View routeColorLine;

    public final TextView firstTimeText;

    public final TextView lastTimeText;

    public final TextView routeNumberText;

    public final TextView routeRangeText;

    public final TextView routeTypeText;

    /**
     * The argument order must match what a subclass passes. Two Views and five TextViews share
     * types, so swapped arguments would still compile but would bind the wrong view.
     */
    protected BusItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
       LinearLayout routeLayout, View routeColorBar, View routeColorLine, TextView firstTimeText,
       TextView lastTimeText, TextView routeNumberText, TextView routeRangeText,
       TextView routeTypeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.routeLayout = routeLayout;
        this.routeColorBar = routeColorBar;
        this.routeColorLine = routeColorLine;
        this.firstTimeText = firstTimeText;
        this.lastTimeText = lastTimeText;
        this.routeNumberText = routeNumberText;
        this.routeRangeText = routeRangeText;
        this.routeTypeText = routeTypeText;
    }
}
