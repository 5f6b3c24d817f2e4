/*
 * Holds the views of a station list panel: close and refresh buttons, a progress bar, the station
 * list, emptyText and the station name text. Each is stored once by the protected constructor.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StationListBinding extends ViewDataBinding {
  public final Button closeButton;

  public final Button refreshButton;

  public final ProgressBar loadingProgress;

  public final RecyclerView stationRecycler;

  public final TextView emptyText;

  public final TextView stationNameText;

  /**
   * Parameters and fields share one order. The two TextViews must arrive as emptyText first, then
   * the station name.
   */
  protected StationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, Button refreshButton, ProgressBar loadingProgress,
      RecyclerView stationRecycler, TextView emptyText, TextView stationNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.refreshButton = refreshButton;
    this.loadingProgress = loadingProgress;
    this.stationRecycler = stationRecycler;
    this.emptyText = emptyText;
    this.stationNameText = stationNameText;
  }
}
