package app.binding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * The list footer (item_station_footer): one button, shared by the stop and the route lists.
 */
public abstract class FooterItemBinding extends ViewDataBinding {
  @NonNull
  public final Button moreButton;

  protected FooterItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button moreButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.moreButton = moreButton;
  }
}
