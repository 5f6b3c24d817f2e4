/*
 * Holds the views of the subway station list screen as final fields, set once through the
 * protected constructor, so callers use these fields instead of looking views up by id. The two
 * bars are bindings of included layouts, and their own child views are reached through them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.ArrowDownBindingImpl;
import binding.ArrowUpBindingImpl;

/**
 * Stations of one subway line: title, update time, buttons, the station list and the bottom bar
 * (include_arrow_up and include_arrow_down).
 */
public abstract class ActivityBsrSubwayStationListBinding extends ViewDataBinding {
  public final FrameLayout adContainer;

  /**
   * A binding of the included bottom bar layout, not a plain view.
   */
  public final ArrowDownBindingImpl bottomBar;

  public final ImageButton btnFavorite;

  public final ImageButton btnRefresh;

  public final ImageButton ibBack;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  /**
   * A binding of the included top bar layout.
   */
  public final ArrowUpBindingImpl topBar;

  public final TextView tvSubwayName;

  public final TextView tvUpdateTime;

  protected ActivityBsrSubwayStationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout adContainer, ArrowDownBindingImpl bottomBar, ImageButton btnFavorite,
      ImageButton btnRefresh, ImageButton ibBack, ProgressBar progressBar, RecyclerView recyclerView,
      ArrowUpBindingImpl topBar, TextView tvSubwayName, TextView tvUpdateTime) {
    // The superclass keeps the root view and tracks the given number of observable local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainer = adContainer;
    this.bottomBar = bottomBar;
    this.btnFavorite = btnFavorite;
    this.btnRefresh = btnRefresh;
    this.ibBack = ibBack;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.topBar = topBar;
    this.tvSubwayName = tvSubwayName;
    this.tvUpdateTime = tvUpdateTime;
  }
}
