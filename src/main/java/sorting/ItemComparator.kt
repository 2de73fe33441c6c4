/*
 * Orders lineup items by posY, ascending for kind 1 and descending for any other kind.
 */
package sorting

import dk.zenmero.networking.LineupsItem

/**
 * The order a team's lineup is laid out in before its rows (posX) are formed: kind 1 (home team)
 * by posY from the left, kind 2 (away team, drawn from the other side) by posY from the right.
 * Players without a position go last.
 */
class ItemComparator(private val kind: Int) : Comparator<LineupsItem?> {
    override fun compare(a: LineupsItem?, b: LineupsItem?): Int = when (kind) {
        // A missing item or posY goes to the far end, so posY 3, 7, null sorts as 3, 7, null for
        // kind 1 and as 7, 3, null otherwise.
        1 -> compareValues(a?.posY ?: Int.MAX_VALUE, b?.posY ?: Int.MAX_VALUE)
        else -> compareValues(b?.posY ?: Int.MIN_VALUE, a?.posY ?: Int.MIN_VALUE)
    }
}
