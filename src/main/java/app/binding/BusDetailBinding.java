/*
 * Holds typed references to the views of a bus detail screen: an app bar with a collapsing
 * toolbar, favorite and refresh buttons, an ad frame, a content layout, the station list, a Slidr
 * slider, a SpinKit loading view, and eight text fields. These cover the start and end stations,
 * their weekday and weekend times, the interval and the driving count. A concrete subclass finds
 * each view and passes it to the protected constructor, which stores it in a public final field.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.androidslidr.Slidr;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class BusDetailBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final FloatingActionButton favoriteFab;

  public final FloatingActionButton refreshFab;

  public final FrameLayout adViewFrame;

  public final LinearLayout contentsLayout;

  public final RecyclerView stationRecycler;

  public final Slidr slidr;

  public final SpinKitView spinKitView;

  public final Toolbar toolbar;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final TextView drivingCountText;

  public final TextView endStationText;

  public final TextView endWeekdayText;

  public final TextView endWeekendText;

  public final TextView intervalText;

  public final TextView startStationText;

  public final TextView startWeekdayText;

  public final TextView startWeekendText;

  /**
   * Fields are assigned in parameter order, not in declared field order. Eight parameters share
   * the TextView type, so passing two of them in swapped positions still compiles and puts each
   * view in the other's field.
   */
  protected BusDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, FloatingActionButton favoriteFab, FloatingActionButton refreshFab,
      FrameLayout adViewFrame, LinearLayout contentsLayout, RecyclerView stationRecycler,
      Slidr slidr, SpinKitView spinKitView, Toolbar toolbar,
      CollapsingToolbarLayout collapsingToolbar, TextView drivingCountText,
      TextView endStationText, TextView endWeekdayText, TextView endWeekendText,
      TextView intervalText, TextView startStationText, TextView startWeekdayText,
      TextView startWeekendText) {
    // The leading three arguments go to ViewDataBinding, which sizes its per-field observer
    // tracking from the local field count.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.favoriteFab = favoriteFab;
    this.refreshFab = refreshFab;
    this.adViewFrame = adViewFrame;
    this.contentsLayout = contentsLayout;
    this.stationRecycler = stationRecycler;
    this.slidr = slidr;
    this.spinKitView = spinKitView;
    this.toolbar = toolbar;
    this.collapsingToolbar = collapsingToolbar;
    this.drivingCountText = drivingCountText;
    this.endStationText = endStationText;
    this.endWeekdayText = endWeekdayText;
    this.endWeekendText = endWeekendText;
    this.intervalText = intervalText;
    this.startStationText = startStationText;
    this.startWeekdayText = startWeekdayText;
    this.startWeekendText = startWeekendText;
  }
}
