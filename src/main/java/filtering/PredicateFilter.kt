/*
 * A predicate for match rows, chosen by an int kind given at construction.
 */
package filtering

import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.networking.MatchesItem

/**
 * The filters of the matches list: kind 3 keeps live matches, kind 4 matches shown on TV.
 */
class PredicateFilter(private val kind: Int) : (MatchesItem) -> Boolean {
    override fun invoke(item: MatchesItem): Boolean = when (kind) {
        // Every kind other than 3 falls to the channel test, not just 4: a row with a non-null
        // channel passes.
        3 -> item.match?.statusType == MatchStateEnum.IN_PROGRESS.value
        else -> item.channel != null
    }
}
