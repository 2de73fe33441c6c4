/*
 * Turns ItemTouchHelper gestures into calls on an ItemTouchHelperAdapterCallback: a long press
 * starts a drag, and each step reports the from and to adapter positions.
 */
package dk.zenmero.favorites

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class ItemTouchHelperCallback (private val mAdapter: ItemTouchHelperAdapterCallback) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = true

    /**
     * Swipe flags are still returned below, but with this false the helper starts no swipe by
     * itself.
     */
    override fun isItemViewSwipeEnabled(): Boolean = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        mAdapter.onItemDismiss(viewHolder.adapterPosition)
    }

    override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder , target: RecyclerView.ViewHolder): Boolean {
        mAdapter.onItemMove(viewHolder.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move was accepted.
        return true
    }

    override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
        // The first argument is the drag flags and the second the swipe flags, and START and END
        // follow the layout direction.
        return makeMovementFlags(ItemTouchHelper.START or ItemTouchHelper.END,
                ItemTouchHelper.START or ItemTouchHelper.END)
    }
}
