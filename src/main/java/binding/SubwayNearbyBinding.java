package binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Nearby subway stations: the station list, a loading spinner, the refresh and locate buttons
 * and the ad container. The back button calls the screen's onClick from the layout.
 */
public abstract class SubwayNearbyBinding extends ViewDataBinding {
  // btn_locate: asks for the device location again
  public final ImageButton locateButton;

  public final FrameLayout adContainer;

  // btn_refresh
  public final ImageButton refreshButton;

  public final ProgressBar loadingProgress;

  public final RecyclerView stationList;

  protected SubwayNearbyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton locateButton, FrameLayout adContainer, ImageButton refreshButton,
      ProgressBar loadingProgress, RecyclerView stationList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.locateButton = locateButton;
    this.adContainer = adContainer;
    this.refreshButton = refreshButton;
    this.loadingProgress = loadingProgress;
    this.stationList = stationList;
  }
}
