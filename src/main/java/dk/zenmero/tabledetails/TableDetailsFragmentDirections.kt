/*
 * Builds the action from table details to a match's details from the match id alone; its second
 * argument stays null.
 */
package dk.zenmero.tabledetails

import androidx.navigation.NavDirections
import app.match.ActionTableDetailsFragmentToMatchDetailsFragment

class TableDetailsFragmentDirections private constructor() {
    companion object {
        fun actionOpenMatchDetails(id: Int): NavDirections = ActionTableDetailsFragmentToMatchDetailsFragment(id, null)
    }
}
