/*
 * Callbacks reporting an item dismissed at a position, or moved from one position to another.
 */
package dk.zenmero.favorites;

public interface ItemTouchHelperAdapterCallback {
    void onItemDismiss(int position);
    void onItemMove(int fromPosition, int toPosition);
}
