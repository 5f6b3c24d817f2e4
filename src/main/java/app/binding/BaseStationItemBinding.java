/*
 * Abstract data binding base for one station row: a map ImageButton, a root LinearLayout and three
 * TextViews for the line, station ID and station name. The constructor forwards the component,
 * root and local field count to ViewDataBinding and keeps each view in a public final field;
 * StationItemBinding supplies them, including rootLayout as its layout root.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class BaseStationItemBinding extends ViewDataBinding {
    public final ImageButton stationMapButton;

    public final LinearLayout rootLayout;

    public final TextView lineText;

    public final TextView stationIdText;

    public final TextView stationNameText;

    protected BaseStationItemBinding(Object _bindingComponent, View _root,
       int _localFieldCount, ImageButton stationMapButton, LinearLayout rootLayout,
       TextView lineText, TextView stationIdText, TextView stationNameText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stationMapButton = stationMapButton;
        this.rootLayout = rootLayout;
        this.lineText = lineText;
        this.stationIdText = stationIdText;
        this.stationNameText = stationNameText;
    }

}
