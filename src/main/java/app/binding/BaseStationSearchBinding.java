/*
 * Abstract data binding base for a station screen with a collapsing app bar and toolbar, loading
 * and empty layouts, a RecyclerView list, a SpinKitView spinner, two floating action buttons, a
 * frame for an ad view and an ID text. The constructor forwards the component, root and local
 * field count to ViewDataBinding and stores each of the thirteen views once in a public final
 * field; StationFavoriteBinding is the subclass that fills them from its mapped view array.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BaseStationSearchBinding extends ViewDataBinding {
    public final AppBarLayout appBar;

    public final Button simpleArrButton;

    public final LinearLayout contentLayout;

    public final FloatingActionButton favoriteStationFab;

    public final FloatingActionButton refreshStationFab;

    public final FrameLayout adViewFrame;

    public final LinearLayout emptyLayout;

    public final LinearLayout loadingLayout;

    public final RecyclerView listView;

    public final SpinKitView spinKit;

    public final Toolbar toolbar;

    public final CollapsingToolbarLayout toolbarLayout;

    public final TextView arsIdText;

    /**
     * Thirteen views follow the first three arguments; StationFavoriteBinding passes them
     * positionally, so this parameter order must stay in step with the casts in that constructor.
     */
    protected BaseStationSearchBinding(Object _bindingComponent, View _root,
       int _localFieldCount, AppBarLayout appBar, Button simpleArrButton, LinearLayout contentLayout,
       FloatingActionButton favoriteStationFab, FloatingActionButton refreshStationFab,
       FrameLayout adViewFrame, LinearLayout emptyLayout, LinearLayout loadingLayout,
       RecyclerView listView, SpinKitView spinKit, Toolbar toolbar,
       CollapsingToolbarLayout toolbarLayout, TextView arsIdText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.simpleArrButton = simpleArrButton;
        this.contentLayout = contentLayout;
        this.favoriteStationFab = favoriteStationFab;
        this.refreshStationFab = refreshStationFab;
        this.adViewFrame = adViewFrame;
        this.emptyLayout = emptyLayout;
        this.loadingLayout = loadingLayout;
        this.listView = listView;
        this.spinKit = spinKit;
        this.toolbar = toolbar;
        this.toolbarLayout = toolbarLayout;
        this.arsIdText = arsIdText;
    }

}
