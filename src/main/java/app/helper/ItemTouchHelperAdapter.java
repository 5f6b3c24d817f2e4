package app.helper;

/**
 * Implemented by a list adapter whose rows an ItemTouchHelper moves or swipes away.
 */
public interface ItemTouchHelperAdapter {
    void onItemMove(int fromPosition, int toPosition);

    void onItemDismiss(int position);
}
