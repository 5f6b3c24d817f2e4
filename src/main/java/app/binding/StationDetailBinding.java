/*
 * Holds the views of a station detail panel: its root layout, close and run-app buttons, an ad
 * frame, a reload button, a progress bar, the station list, and two text fields, arsIdText and the
 * station name.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class StationDetailBinding extends ViewDataBinding {
  public final LinearLayout rootLayout;

  public final Button closeButton;

  public final Button runAppButton;

  public final FrameLayout adViewFrame;

  public final ImageButton reloadButton;

  public final ProgressBar loadingProgress;

  public final RecyclerView stationRecycler;

  public final TextView arsIdText;

  public final TextView stationNameText;

  /**
   * Unlike most other bindings in this package, the root layout arrives as a parameter and is
   * stored in a public field here, so the concrete class keeps no private root.
   */
  protected StationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, Button closeButton, Button runAppButton, FrameLayout adViewFrame,
      ImageButton reloadButton, ProgressBar loadingProgress, RecyclerView stationRecycler,
      TextView arsIdText, TextView stationNameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.closeButton = closeButton;
    this.runAppButton = runAppButton;
    this.adViewFrame = adViewFrame;
    this.reloadButton = reloadButton;
    this.loadingProgress = loadingProgress;
    this.stationRecycler = stationRecycler;
    this.arsIdText = arsIdText;
    this.stationNameText = stationNameText;
  }
}
