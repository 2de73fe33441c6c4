/*
 * The first callback keeps the adapter's expandedPositions in step with a card's expanded state,
 * reports the card's screen Y when it expands and redraws that row; the second smoothly scrolls a
 * list by the gap between a given screen Y and the list's own top, less position.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

class CallbackAdapter(val adapter: ExpandableCardAdapter, val position: Int, val holder: RecyclerView.ViewHolder): (Boolean) -> Unit {
    override fun invoke(isExpanded: Boolean) {
        val typicalCategoryIdList = adapter.expandedPositions
        val typicalCategoryId = position

        isExpanded.let {
            if (it) typicalCategoryIdList.add(typicalCategoryId)
            else typicalCategoryIdList.remove(typicalCategoryId)
        }
        isExpanded.takeIf { it }?.let {
            val arr = IntArray(2)
            holder.itemView.getLocationOnScreen(arr)
            adapter.onCardExpanded(arr[1])
        }
        adapter.notifyItemChanged(position)
    }
}

class CallbackAdapter2(
    val controller: CardListController,
    val target: RecyclerView,
    val position: Int
) : (Int) -> Unit {
    override fun invoke(newY: Int) {
        controller.onScrollRequested()
        val coordinates1 = IntArray(2)
        target.getLocationOnScreen(coordinates1)
        // Example: newY 900, list top 200 and position 100 give a vertical scroll of 600.
        target.smoothScrollBy(0, (newY - coordinates1[1]) - position)
    }
}
