/*
 * Builds match rows and splices ad rows into them. The counters below carry state from one
 * insertAds call to the next, so one builder spreads ads across several sections and must be reset
 * before a fresh build.
 */
package matches

import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.MatchesItem
import app.ui2.EmptyViewModel as UserViewModel

class MatchesRowBuilder(val userViewModel: UserViewModel) {

    /**
     * Counts only the original rows from earlier calls. Inserted ads are not counted, because
     * rowsNow is read before any insertion.
     */
    var rowsSeen: Int = 0
    var nextAdPosition: Int = 1
    var nextAdIndex: Int = 0

    // Inserts ad rows every fourth row, counting rows across all sections built so far.
    fun insertAds(rows: MutableList<SectionRow>) {
        val rowsNow = rows.size
        val rowsNext = rowsSeen + rowsNow
        var rowIndex = 0
        while (rowsSeen <= nextAdPosition && nextAdPosition <= rowsNext && nextAdIndex < adSlots.size) {
            // Adding rowIndex skips the ads already inserted in this call. Example: with fresh
            // counters and 6 rows, ad 1 goes to index 1, then nextAdPosition 5 gives index
            // 5-0+1=6.
            val index: Int = nextAdPosition - rowsSeen + rowIndex
            val position = index
            rows.add(position, adSlots[nextAdIndex])
            rowIndex++
            nextAdIndex++
            nextAdPosition += 4
        }
        rowsSeen += rowsNow
    }

    companion object {
        internal val adSlots = listOf(
            AdRow(1, AdUnitType.AD_ID_LIVE_ADUNIT_1),
            AdRow(2, AdUnitType.AD_ID_LIVE_BREAKER_1),
            AdRow(3, AdUnitType.AD_ID_LIVE_ADUNIT_2),
            AdRow(4, AdUnitType.AD_ID_LIVE_BREAKER_2),
            AdRow(5, AdUnitType.AD_ID_LIVE_ADUNIT_3)
        )

        fun createRow(item: MatchesItem, favoriteTeams: List<Favorite>): MatchesRow {
            // The second and third MatchesRow arguments are true when a favorite id equals the
            // away team id and the home team id respectively.
            val teamFavoriteLive = favoriteTeams.any { it.id == item.match?.awayTeam?.id }
            val teamFavoriteTv = favoriteTeams.any { it.id == item.match?.homeTeam?.id }

            return MatchesRow(item, teamFavoriteLive, teamFavoriteTv)
        }
    }
}
