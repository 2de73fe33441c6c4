/*
 * Ordinals follow declaration order, from TOURNAMENT at 0 through ALL_TOURNAMENTS_SWITCH at 5.
 */
package dk.zenmero.matches

/**
 * Kind of one section of the matches list; MatchesAdapter picks the row layout from it.
 */
enum class MatchesSectionItemType {
    TOURNAMENT,
    NAGGING,
    FILTER,
    SOLO_AD,
    MY_MATCHES,
    ALL_TOURNAMENTS_SWITCH
}
