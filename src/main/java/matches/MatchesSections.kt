/*
 * Turns a flat list of matches into the ordered sections of the matches screen and rebuilds them
 * when the filter mode or the all-tournaments switch changes. Each rebuild filters the matches,
 * resets the shared row builder, then emits favorite-team, favorite-tournament and possibly the
 * remaining tournament sections. It feeds their rows through insertAds in display order, so ads
 * continue across sections. Header sections are prepended last.
 */
package matches

import androidx.coordinatorlayout.widget.i_2
import app.auth.AuthStateManager
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import dk.zenmero.matches.MatchesSectionItemType
import dk.zenmero.networking.MatchesItem
import dk.zenmero.networking.Tournament
import app.sellanix.FavoritesRepository
import filtering.PredicateFilter
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class MatchesSections(
    var matches: List<MatchesItem>,
    private val rowBuilder: MatchesRowBuilder,
    private val loggedIn: Boolean,
) {
    private val primaryFilter: (MatchesItem) -> Boolean = PredicateFilter(3)
    val secondaryFilter: (MatchesItem) -> Boolean = PredicateFilter(4)
    internal var filterMode = 0 // 0 = all, 1 = primary, 2 = secondary
    lateinit var filteredSectionsWithHeaders: ArrayList<MatchesSectionItem>
        private set

    private var firstLoad = true
    private val lock = ReentrantLock()


    /**
     * Builds once at construction, so filteredSectionsWithHeaders is set before anything reads it.
     */
    init {
        rebuildSections()
    }

    fun countPrimaryMatches(): Int {
        return matches.count { primaryFilter.invoke(it) }
    }

    fun countVisibleSections(): Int {
        val countedTypes = setOf(
            MatchesSectionItemType.MY_MATCHES,
            MatchesSectionItemType.ALL_TOURNAMENTS_SWITCH,
            MatchesSectionItemType.TOURNAMENT,
            MatchesSectionItemType.SOLO_AD
        )
        // FILTER and NAGGING headers, and any other type not listed, are left out of the count.
        return filteredSectionsWithHeaders.count { it.type in countedTypes }
    }

    private fun rebuildSections() {
        val filteredMatches = when (filterMode) {
            1 -> matches.filter { primaryFilter.invoke(it) }
            2 -> matches.filter { secondaryFilter.invoke(it) }
            else -> matches
        }

        // firstLoad is only changed by onAllTournamentsSwitchClick, so it stays true until the
        // switch passes false.
        val wasFirstLoad = firstLoad

        // Reset rowBuilder counters
        rowBuilder.rowsSeen = 0
        // Without this reset, ad positions and slots would carry on from the previous build
        // instead of starting at the first slot.
        rowBuilder.nextAdPosition = 1
        rowBuilder.nextAdIndex = 0

        val sections = ArrayList<MatchesSectionItem>()
        val tournaments = filteredMatches
            .mapNotNull { it.tournament }
            .distinctBy { it.id }
            .sortedWith(i_2(17))
            .toMutableList()

        val favoriteTournamentIds = FavoritesRepository
            .getFavorites()
            .filter { it.item == "tournament" }
            .map { it.id }

        // This is only true when no match passes the filter, and it lowers the first ad position
        // to 0.
        if (filteredMatches.size < rowBuilder.nextAdPosition) {
            rowBuilder.nextAdPosition = filteredMatches.size
        }

        val favoriteTeams = FavoritesRepository.getFavorites().filter { it.item == "team" }

        // Checks AuthStateManager, not the loggedIn constructor flag; that flag only controls the
        // nagging section.
        if (AuthStateManager.isLoggedIn() && favoriteTeams.isNotEmpty()) {

            // A match qualifies when its home or away team is a favorite. Such matches can also
            // show up again in their tournament sections.
            val yourMatches = filteredMatches.filter { matchItem ->
                val match = matchItem.match
                favoriteTeams.any { (it.id == match?.awayTeam?.id) || (it.id == match?.homeTeam?.id) }
            }

            if (yourMatches.isNotEmpty()) {
                val rows: MutableList<SectionRow> =
                    yourMatches.map { MatchesRowBuilder.createRow(it, favoriteTeams) }.toMutableList()
                rowBuilder.insertAds(rows)
                sections.add(
                    MatchesSectionItem(
                        null,
                        rows,
                        type = MatchesSectionItemType.MY_MATCHES,
                        isSpecialType = true,
                        isFavorite = true
                    )
                )
            }
        }

        val shownFavoriteTournaments = ArrayList<Tournament>()
        // The map has a side effect: each favorite tournament is recorded so it is removed from
        // the remaining list and not shown twice.
        val favoriteTournaments = tournaments
            .filter { it.id in favoriteTournamentIds }
            .map { tournament ->
                shownFavoriteTournaments.add(tournament)
                val rows: MutableList<SectionRow> = filteredMatches
                    .filter { it.tournament?.id == tournament.id }
                    .map { MatchesRowBuilder.createRow(it, favoriteTeams) }
                    .toMutableList()
                rowBuilder.insertAds(rows)
                MatchesSectionItem(tournament, rows, isFavorite = true)
            }

        sections.addAll(favoriteTournaments)
        tournaments.removeAll(shownFavoriteTournaments)

        // Other tournaments are listed only when nothing was built yet or firstLoad is set. For
        // example, a user with favorites who switched it off sees only the favorite sections.
        if (sections.isEmpty() || wasFirstLoad) {
            if (tournaments.size > 1) {
                tournaments.sortWith(i_2(16))
            }
            sections.addAll(tournaments.map { tournament ->
                val rows: MutableList<SectionRow> = filteredMatches
                    .filter { it.tournament?.id == tournament.id }
                    .map { MatchesRowBuilder.createRow(it, favoriteTeams) }
                    .toMutableList()
                rowBuilder.insertAds(rows)
                MatchesSectionItem(tournament, rows)
            })
        }

        // When no section was built, a lone ad section stands in for content.
        if (sections.isEmpty()) {
            sections.add(
                0,
                MatchesSectionItem(
                    null,
                    emptyList(),
                    type = MatchesSectionItemType.SOLO_AD,
                    isSpecialType = true
                )
            )
        }
        // Each header is inserted at index 0, so the last one added comes first. A logged-out user
        // with the flag on and no matches gets FILTER, NAGGING, SOLO_AD.
        if (!loggedIn && Firebase.remoteConfig.getBoolean("matches_show_login_nagging")) {
            sections.add(
                0,
                MatchesSectionItem(
                    null,
                    emptyList(),
                    type = MatchesSectionItemType.NAGGING,
                    isSpecialType = true
                )
            )
        }
        sections.add(
            0, MatchesSectionItem(
                null,
                emptyList(),
                type = MatchesSectionItemType.FILTER,
                isSpecialType = true
            )
        )
        filteredSectionsWithHeaders = sections
    }

    /**
     * Returns a new list on each read. Favorite tournament sections keep the default TOURNAMENT
     * type and are included.
     */
    val tournamentSections: ArrayList<MatchesSectionItem>
        get() = filteredSectionsWithHeaders.filterTo(ArrayList()) { it.type == MatchesSectionItemType.TOURNAMENT }

    fun onAllTournamentsSwitchClick(isChecked: Boolean) {
        // Passes the current mode back in, so the only change in the rebuild is the new firstLoad
        // value.
        firstLoad = isChecked
        setFilterMode(filterMode)
    }

    fun setFilterMode(mode: Int) {
        // The lock serialises rebuilds, which replace the section list and mutate the shared
        // rowBuilder counters.
        lock.withLock {
            filterMode = mode
            this.rebuildSections()
        }
    }
}
