package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * Main subway screen: a toolbar with back, favorite and refresh buttons and a row of line
 * buttons, the line name, station info, station name and update time texts, an ad frame and a
 * swipe refresh layout. It also holds two nested bindings for the top area and the bottom list.
 * All fields are final and non-null.
 */
public abstract class SubwayMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomSubwayListBinding bottomListBinding;

  @NonNull
  public final ImageButton favoriteButton;

  @NonNull
  public final ImageButton refreshButton;

  @NonNull
  public final FrameLayout adViewFrame;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageButton backButton;

  @NonNull
  public final LinearLayout lineButtonLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SubwayTopBinding topBinding;

  @NonNull
  public final TextView lineNameText;

  @NonNull
  public final TextView stationInfoText;

  @NonNull
  public final TextView stationNameText;

  @NonNull
  public final TextView updateTimeText;

  /**
   * bottomListBinding and topBinding are bindings, not views. The four TextViews at the end share
   * one type, so their order must match the subclass's casts exactly.
   */
  protected SubwayMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSubwayListBinding bottomListBinding, ImageButton favoriteButton, ImageButton refreshButton,
      FrameLayout adViewFrame, HorizontalScrollView scrollView, ImageButton backButton,
      LinearLayout lineButtonLayout, SwipeRefreshLayout refreshLayout, SubwayTopBinding topBinding,
      TextView lineNameText, TextView stationInfoText, TextView stationNameText,
      TextView updateTimeText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomListBinding = bottomListBinding;
    this.favoriteButton = favoriteButton;
    this.refreshButton = refreshButton;
    this.adViewFrame = adViewFrame;
    this.scrollView = scrollView;
    this.backButton = backButton;
    this.lineButtonLayout = lineButtonLayout;
    this.refreshLayout = refreshLayout;
    this.topBinding = topBinding;
    this.lineNameText = lineNameText;
    this.stationInfoText = stationInfoText;
    this.stationNameText = stationNameText;
    this.updateTimeText = updateTimeText;
  }
}
