/*
 * Holds one bus arrival row's views: a route number text, a badge image, a second-arrival layout,
 * and low-bus, time and count texts for a first and a second arrival. Fields are final and filled
 * once by a subclass constructor.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class BusArrivalBinding extends ViewDataBinding {
  @NonNull
  public final ImageView badgeImage;

  @NonNull
  public final LinearLayout secondArrivalLayout;

  @NonNull
  public final TextView firstArrivalCountText;

  @NonNull
  public final TextView secondArrivalCountText;

  @NonNull
  public final TextView firstArrivalTimeText;

  @NonNull
  public final TextView secondArrivalTimeText;

  @NonNull
  public final TextView firstLowBusText;

  @NonNull
  public final TextView secondLowBusText;

  @NonNull
  public final TextView routeNumberText;

  /**
   * Takes views by position. BusArrivalBindingImpl passes badgeImage from slot 2 (iv_badge) first
   * and routeNumberText from slot 1 (tv_route_no) last, so reordering these parameters means
   * reordering that call.
   */
  protected BusArrivalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView badgeImage, LinearLayout secondArrivalLayout, TextView firstArrivalCountText,
      TextView secondArrivalCountText, TextView firstArrivalTimeText,
      TextView secondArrivalTimeText, TextView firstLowBusText, TextView secondLowBusText,
      TextView routeNumberText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeImage = badgeImage;
    this.secondArrivalLayout = secondArrivalLayout;
    this.firstArrivalCountText = firstArrivalCountText;
    this.secondArrivalCountText = secondArrivalCountText;
    this.firstArrivalTimeText = firstArrivalTimeText;
    this.secondArrivalTimeText = secondArrivalTimeText;
    this.firstLowBusText = firstLowBusText;
    this.secondLowBusText = secondLowBusText;
    this.routeNumberText = routeNumberText;
  }
}
