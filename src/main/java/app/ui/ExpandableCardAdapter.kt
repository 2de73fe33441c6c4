/*
 * Base adapter that keeps expanded positions in insertion order without duplicates and leaves
 * reacting to an expansion's Y to subclasses; CardListController receives scroll requests.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView

/** A list of cards that expand: the positions expanded, and what follows a card's expansion (its Y on screen). */
abstract class ExpandableCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val expandedPositions = LinkedHashSet<Int>()

    abstract fun onCardExpanded(y: Int)
}

/** The owner of a card list, told before the list scrolls to a card. */
interface CardListController {
    fun onScrollRequested()
}
