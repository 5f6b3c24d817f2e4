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
 * Main subway screen: a toolbar with a menu button, left and right buttons, line name, station
 * name, current station and update time texts, and a swipe refresh layout. It also holds two nested
 * bindings for the top area and the bottom list. All fields are final and non-null.
 */
public abstract class SubwayMainBinding extends ViewDataBinding {
  @NonNull
  public final BottomSubwayListBinding bottomListBinding;

  @NonNull
  public final ImageButton leftButton;

  @NonNull
  public final ImageButton rightButton;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final HorizontalScrollView scrollView;

  @NonNull
  public final ImageButton menuButton;

  @NonNull
  public final LinearLayout toolbarLayout;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SubwayTopBinding topBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView titleText;

  /**
   * bottomListBinding and topBinding are bindings, not views. The four TextViews at the end share
   * one type, so their order must match the subclass's casts exactly.
   */
  protected SubwayMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSubwayListBinding bottomListBinding, ImageButton leftButton, ImageButton rightButton,
      FrameLayout contentFrame, HorizontalScrollView scrollView, ImageButton menuButton,
      LinearLayout toolbarLayout, SwipeRefreshLayout refreshLayout, SubwayTopBinding topBinding,
      TextView subtitleText, TextView infoText, TextView statusText,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomListBinding = bottomListBinding;
    this.leftButton = leftButton;
    this.rightButton = rightButton;
    this.contentFrame = contentFrame;
    this.scrollView = scrollView;
    this.menuButton = menuButton;
    this.toolbarLayout = toolbarLayout;
    this.refreshLayout = refreshLayout;
    this.topBinding = topBinding;
    this.subtitleText = subtitleText;
    this.infoText = infoText;
    this.statusText = statusText;
    this.titleText = titleText;
  }
}
