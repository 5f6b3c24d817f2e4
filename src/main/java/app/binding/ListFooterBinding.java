package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListFooterBinding extends ViewDataBinding {
  public final Button refreshButton;

  public final RecyclerView recyclerView;

  public final TextView emptyText;

  /**
   * Final view references set once here; refresh button, list and empty text arrive in this order
   * from subclasses.
   */
  protected ListFooterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button refreshButton, RecyclerView recyclerView, TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshButton = refreshButton;
    this.recyclerView = recyclerView;
    this.emptyText = emptyText;
  }
}
