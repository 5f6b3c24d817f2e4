package app.listener;

import com.galvedex.busroincheon.model.FavoriteItem;

/**
 * Actions a favorites row hands to its screen: delete and memo by row id, and a swap of two rows'
 * order while dragging.
 */
public interface FavoriteActionListener {
    void onDelete(int id, String label);

    void onMemo(int id, String memo);

    void onOrderChanged(FavoriteItem from, FavoriteItem to);
}
