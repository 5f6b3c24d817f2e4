package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFooterBinding extends ViewDataBinding {
  public final Button closeButton;

  public final RecyclerView recyclerView;

  public final TextView titleText;

  /**
   * Final view references set once here; close button, list and title text arrive in this order
   * from subclasses.
   */
  protected ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button closeButton, RecyclerView recyclerView, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.closeButton = closeButton;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }
}
