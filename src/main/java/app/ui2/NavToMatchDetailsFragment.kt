/*
 * Carries a match id, plus an optional MatchesItem, as bundle arguments for the navigation action
 * to match details. The item is stored as Parcelable or Serializable, whichever MatchesItem
 * implements, and is left out if it implements neither.
 */
package app.ui2

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.zenmero.R
import dk.zenmero.networking.MatchesItem
import java.io.Serializable

data class NavToMatchDetailsFragment(
  val id: Int,
  val matchesItem: MatchesItem?
) : NavDirections {
  override val actionId: Int
    get() = R.id.nav_to_matchDetailsFragment

  @Suppress("UNCHECKED_CAST", "CAST_NEVER_SUCCEEDS")
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putInt("id", this.id)
      if (Parcelable::class.java.isAssignableFrom(MatchesItem::class.java)) {
        result.putParcelable("matchesItem", this.matchesItem as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(MatchesItem::class.java)) {
        result.putSerializable("matchesItem", this.matchesItem as Serializable?)
      }
      return result
    }
}
