/*
 * Builds the match-to-team NavDirections: teamId and teamTitle go to ActionGlobalClubGraph with
 * the NEWS tab, and a null title is replaced so that argument is never null.
 */
package app.match

import androidx.navigation.NavDirections
import app.ui2.ActionGlobalClubGraph
import dk.zenmero.common.enums.ClubTabTypeEnum

class MatchDetailsFragmentDirections private constructor() {
    companion object {
        /** A team's page is the club screen (club_navigation), opened on its news tab. */
        fun actionMatchDetailsFragmentToTeamInfo(teamId: String, teamTitle: String?): NavDirections =
            ActionGlobalClubGraph(ClubTabTypeEnum.NEWS, null, teamId, teamTitle ?: "", null)
    }
}
