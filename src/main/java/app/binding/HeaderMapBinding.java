/*
 * Holds the views of a map header: a back button, the header layout, and two text fields, one for
 * a title and one for traffic. The protected constructor stores each view once in a public final
 * field.
 */
package app.binding;

import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class HeaderMapBinding extends ViewDataBinding {
  public final ImageButton backButton;

  public final LinearLayout headerLayout;

  public final TextView titleText;

  public final TextView trafficText;

  /**
   * The two TextViews, title then traffic, share a type, so swapping them still compiles.
   */
  protected HeaderMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton backButton, LinearLayout headerLayout, TextView titleText,
      TextView trafficText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backButton = backButton;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.trafficText = trafficText;
  }
}
