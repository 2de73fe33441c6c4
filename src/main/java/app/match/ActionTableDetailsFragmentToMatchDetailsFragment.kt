/*
 * Describes the navigation from the table details screen to the match details screen. actionId
 * names the navigation action, and each read of arguments builds a new Bundle holding id and
 * matchesItem.
 */
package app.match

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.zenmero.R
import dk.zenmero.networking.MatchesItem
import java.io.Serializable

data class ActionTableDetailsFragmentToMatchDetailsFragment(
  val id: Int,
  val matchesItem: MatchesItem?,
) : NavDirections {
  override val actionId: Int
    get() = R.id.action_tableDetailsFragment_to_matchDetailsFragment

  @Suppress("CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("id", this.id)
      // The test is on the class, not the value, so a null matchesItem is still stored under its
      // key. If MatchesItem is neither Parcelable nor Serializable, the key is left out.
      if (Parcelable::class.java.isAssignableFrom(MatchesItem::class.java)) {
        result.putParcelable("matchesItem", this.matchesItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MatchesItem::class.java)) {
        result.putSerializable("matchesItem", this.matchesItem as Serializable?)
      }
      return result
    }
}
