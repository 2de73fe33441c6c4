/*
 * Navigation directions leaving the search details screen; each class pairs a fixed action id with
 * an argument Bundle that is rebuilt from its properties on every read.
 */
package app.search

import android.os.Bundle
import androidx.navigation.NavDirections
import dk.zenmero.R

// The result list's other ways out of search; each bundle holds the keys its destination reads.

data class ActionSearchDetailsFragmentToArticleFragment(val id: Int, val source: String, val url: String) : NavDirections {
    override val actionId: Int get() = R.id.action_searchDetailsFragment_to_articleFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The article and profile destinations both get the id as an Int under the key id.
            putInt("id", id)
            putString("source", source)
            putString("url", url)
        }
}

data class ActionSearchDetailsFragmentToLeagueFragment(val id: Int, val source: String) : NavDirections {
    override val actionId: Int get() = R.id.action_searchDetailsFragment_to_leagueFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // The league destination gets the id under tournamentIds, as a single Int.
            putInt("tournamentIds", id)
            putString("source", source)
        }
}

/** A team result's source is the club's name, which the club page shows in its header. */
data class ActionSearchDetailsFragmentToClubTabGraph(val id: Int, val clubName: String?) : NavDirections {
    override val actionId: Int get() = R.id.action_searchDetailsFragment_to_clubTabGraph

    override val arguments: Bundle
        get() = Bundle().apply {
            // The club id is stored as a String, so 42 becomes "42"; a null clubName is stored as
            // a null value.
            putString("clubId", id.toString())
            putString("clubName", clubName)
        }
}

data class ActionSearchDetailsFragmentToNewsFragment(val source: String, val url: String) : NavDirections {
    override val actionId: Int get() = R.id.action_searchDetailsFragment_to_newsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            // News carries no id; only source and url reach the destination.
            putString("source", source)
            putString("url", url)
        }
}

data class ActionSearchDetailsFragmentToProfileFragment(val id: Int, val source: String?) : NavDirections {
    override val actionId: Int get() = R.id.action_searchDetailsFragment_to_profileFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("id", id)
            // A null source is stored under its key as null rather than left out.
            putString("source", source)
        }
}
