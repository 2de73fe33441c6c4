/*
 * Builds the navigation action from the matches screen to match details, putting the id under "id"
 * and the item under "matchesItem". The item goes in as Parcelable or Serializable, checked
 * against MatchesItem's class at runtime; if it is neither, only the id is sent.
 */
package matches

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.zenmero.R
import dk.zenmero.networking.MatchesItem
import java.io.Serializable

data class ActionMatchesFragmentToMatchDetailsFragment(private val id:Int, private val matchesItem:MatchesItem?):NavDirections{
    override val actionId:Int
        get() = R.id.action_matchesFragment_to_matchDetailsFragment
    override val arguments:Bundle
        get(){
            val result = Bundle()
            result.putInt("id", id)
            if(Parcelable::class.java.isAssignableFrom(MatchesItem::class.java)) {
                result.putParcelable("matchesItem", matchesItem as? Parcelable)
            }else if(Serializable::class.java.isAssignableFrom(MatchesItem::class.java)) {
                result.putSerializable("matchesItem", matchesItem as? Serializable)
            }
            return result
        }
}
