/*
 * Abstract data binding base for a search screen's status views: empty, no-result and searching
 * layouts, a NestedScrollView and a RecyclerView. The constructor hands the component, root and
 * local field count to ViewDataBinding and keeps each view in a public final field, which
 * SearchStatusBinding fills from its mapped array.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseSearchStatusBinding extends ViewDataBinding {
    public final LinearLayout emptyLayout;

    public final LinearLayout noResultLayout;

    public final LinearLayout searchingLayout;

    public final NestedScrollView scrollView;

    public final RecyclerView listView;

    protected BaseSearchStatusBinding(Object _bindingComponent, View _root,
       int _localFieldCount, LinearLayout emptyLayout, LinearLayout noResultLayout,
       LinearLayout searchingLayout, NestedScrollView scrollView, RecyclerView listView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyLayout = emptyLayout;
        this.noResultLayout = noResultLayout;
        this.searchingLayout = searchingLayout;
        this.scrollView = scrollView;
        this.listView = listView;
    }

}
