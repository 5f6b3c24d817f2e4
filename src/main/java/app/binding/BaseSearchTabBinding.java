/*
 * Abstract data binding base for a two-tab search header, with a bus tab and a station tab each
 * made of a layout, a text and a line icon, plus a ViewPager for the pages. The constructor passes
 * the first three arguments to ViewDataBinding and stores the seven views in public final fields.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

public abstract class BaseSearchTabBinding extends ViewDataBinding {
    public final ImageView busTabLineIcon;

    public final ImageView stationTabLineIcon;

    public final LinearLayout busTabLayout;

    public final LinearLayout stationTabLayout;

    public final TextView busTabText;

    public final TextView stationTabText;

    public final ViewPager searchPager;

    /**
     * Within each view type the bus argument precedes the station one, an order SearchTabBinding
     * follows when it casts its mapped slots.
     */
    protected BaseSearchTabBinding(Object _bindingComponent, View _root,
       int _localFieldCount, ImageView busTabLineIcon, ImageView stationTabLineIcon,
       LinearLayout busTabLayout, LinearLayout stationTabLayout, TextView busTabText,
       TextView stationTabText, ViewPager searchPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.busTabLineIcon = busTabLineIcon;
        this.stationTabLineIcon = stationTabLineIcon;
        this.busTabLayout = busTabLayout;
        this.stationTabLayout = stationTabLayout;
        this.busTabText = busTabText;
        this.stationTabText = stationTabText;
        this.searchPager = searchPager;
    }

}
