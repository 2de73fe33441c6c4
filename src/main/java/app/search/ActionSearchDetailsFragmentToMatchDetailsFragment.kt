/*
 * Describes one navigation step to the match details screen. actionId picks the destination, and
 * each read of arguments builds a new Bundle holding id and the nullable matchesItem.
 */
package app.search

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.zenmero.R
import dk.zenmero.networking.MatchesItem
import java.io.Serializable

data class ActionSearchDetailsFragmentToMatchDetailsFragment(

    val id: Int,
    val matchesItem: MatchesItem?

) : NavDirections {

    override val actionId: Int
        get() = R.id.action_searchDetailsFragment_to_matchDetailsFragment

    override val arguments: Bundle
        get() = Bundle().apply {
            putInt("id", id)
            // A runtime class check chooses whether matchesItem is stored as Parcelable or
            // Serializable; if MatchesItem is neither, the key is left out.
            if (Parcelable::class.java.isAssignableFrom(MatchesItem::class.java)) {
                putParcelable("matchesItem", matchesItem as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(MatchesItem::class.java)) {
                putSerializable("matchesItem", matchesItem as Serializable?)
            }
        }
}
