/*
 * Turns a String match id into NavToMatchDetailsFragment's Int id, so "812" gives 812 and "12a"
 * gives 0; setupNavigation navigates with the NavController found from the view.
 */
package app.match

import android.view.View
import androidx.navigation.NavDirections
import androidx.navigation.Navigation
import app.ui2.NavToMatchDetailsFragment

class TournamentMatchFragmentDirections private constructor() {
    companion object {
        /** The match screen reads an Int "id"; an id that is no number counts as a missing one (0). */
        fun actionMatchDetailsFragmentToMatchSummaryFragment(id: String): NavDirections =
            NavToMatchDetailsFragment(id.toIntOrNull() ?: 0, null)
    }
}

fun View.setupNavigation(directions: NavDirections) = Navigation.findNavController(this).navigate(directions)
