/*
 * Binds the favorite card layout, which has a card root, a content layout that includes a
 * subway-line and a subway-station layout, and thirteen views with ids for the station and bus
 * sections. mapBindings fills a seventeen-slot array, in which slots 2 and 3 are the included
 * bindings. The private constructor casts all slots into FavoriteItemBinding, clears tags, links
 * both nested bindings as children and calls invalidateAll. Each later step fans out to the
 * children: invalidateAll invalidates both, executeBindings executes both, and hasPendingBindings
 * checks this binding and then each child in turn.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.galvedex.busroincheon.R;

public class FavoriteItemBindingImpl extends FavoriteItemBinding {

  private static final ViewDataBinding.IncludedLayouts sIncludes;

  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(17);
    // Both includes sit in slot 1 (the content layout) and land in slots 2 and 3, in the order of
    // the layout name array.
    sIncludes.setIncludes(1, new String[] {"include_favorite_subway_line", "include_favorite_subway_station"}, new int[] {2, 3}, new int[] {R.layout.include_favorite_subway_line, R.layout.include_favorite_subway_station});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ll_station, 4);
    sViewsWithIds.put(R.id.tv_station_name, 5);
    sViewsWithIds.put(R.id.tv_mobile_no, 6);
    sViewsWithIds.put(R.id.tv_memo_st, 7);
    sViewsWithIds.put(R.id.ib_delete_st, 8);
    sViewsWithIds.put(R.id.ib_memo_st, 9);
    sViewsWithIds.put(R.id.ll_bus, 10);
    sViewsWithIds.put(R.id.tv_route_type, 11);
    sViewsWithIds.put(R.id.tv_route_name, 12);
    sViewsWithIds.put(R.id.tv_st_ed, 13);
    sViewsWithIds.put(R.id.tv_memo_bus, 14);
    sViewsWithIds.put(R.id.ib_delete_bus, 15);
    sViewsWithIds.put(R.id.ib_memo_bus, 16);
  }

  private long mDirtyFlags = -1L;

  // views
  @NonNull
  private final androidx.cardview.widget.CardView rootCard;

  public FavoriteItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
  }
  private FavoriteItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The local field count is 2, matching the two nested bindings, which is why invalidateAll
    // writes 0x4, the bit above both.
    super(bindingComponent, root, 2
        , (android.widget.ImageButton) bindings[15]
        , (android.widget.ImageButton) bindings[8]
        , (android.widget.ImageButton) bindings[16]
        , (android.widget.ImageButton) bindings[9]
        , (android.widget.LinearLayout) bindings[10]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[4]
        , (app.binding.SubwayLineItemBinding) bindings[2]
        , (app.binding.SubwayStationItemBinding) bindings[3]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[5]
        );
    // Slot 1 has no entry in sViewsWithIds; mapBindings reached it through the include table, and
    // its tag is cleared here like the root's.
    this.contentLayout.setTag(null);
    this.rootCard = (androidx.cardview.widget.CardView) bindings[0];
    this.rootCard.setTag(null);
    // This must come after super has stored the nested bindings, so that each child's rebind
    // request is routed through this card's binding.
    this.setContainedBinding(subwayLineBinding);
    this.setContainedBinding(stationBinding);
    this.setRootTag(root);
    invalidateAll();
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0L;
    }
    // The children execute after the parent's flags are cleared, in the same order they were
    // linked.
    ViewDataBinding.executeBindingsOn(subwayLineBinding);
    ViewDataBinding.executeBindingsOn(stationBinding);
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 0x4L;
    }
    subwayLineBinding.invalidateAll();
    stationBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (subwayLineBinding.hasPendingBindings()) {
      return true;
    }
    // Each child is checked only if this binding and the earlier child have nothing pending.
    if (stationBinding.hasPendingBindings()) {
      return true;
    }
    return false;
  }

}
