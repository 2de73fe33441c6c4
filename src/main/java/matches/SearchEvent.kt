/*
 * Navigation directions that need no action in the graph.
 */
package matches

import android.os.Bundle
import androidx.navigation.NavDirections
import dk.zenmero.R

/** The matches screen's search button: the team and tournament search, told it is opened from the matches. */
class SearchEvent : NavDirections {
    override val actionId: Int get() = R.id.searchFragment

    /**
     * A new Bundle is built on each read, so no caller can change the flag for a later navigation.
     */
    override val arguments: Bundle get() = Bundle().apply { putBoolean("searchFromMatches", true) }
}
