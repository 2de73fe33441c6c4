/*
 * Describes navigation from the profile to the favorites configuration screen with fixed
 * arguments: userOnboarding false, searchedFavorite null and userSettings true. Reading arguments
 * builds a new Bundle each time.
 */
package profile.ui

import android.os.Bundle
import android.os.Parcelable
import dk.zenmero.R
import dk.zenmero.favorites.Favorite
import java.io.Serializable
import androidx.navigation.NavDirections

class ProfileToSellaNixAction() : NavDirections {
  override val actionId: Int get() = R.id.action_profile_to_favoritesConfigurationFragment

  override val arguments: Bundle get() {
      val result = Bundle()
      val userOnboarding : Boolean = false
      result.putBoolean("userOnboarding", userOnboarding)
      val searchedFavorite : Favorite?  = null
      // searchedFavorite is stored as Parcelable or Serializable, whichever one Favorite
      // implements, and its value is null in either case.
      if (Parcelable::class.java.isAssignableFrom(Favorite::class.java)) {
        result.putParcelable("searchedFavorite", searchedFavorite as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Favorite::class.java)) {
        result.putSerializable("searchedFavorite", searchedFavorite as Serializable?)
      }
      val userSettings : Boolean = true
      result.putBoolean("userSettings", userSettings)
      return result
    }

  // All arguments are fixed, so every instance is equal
  override fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is ProfileToSellaNixAction) return false
      return true
    }

  /**
   * Mirrors the fixed arguments. false hashes to 1237, null to 0 and true to 1231, so every
   * instance yields 31 * (31 * 1237 + 0) + 1231 = 1189988.
   */
  override fun hashCode(): Int {
      val __userOnboarding : Boolean = false
      var result = __userOnboarding.hashCode()
      val __searchedFavorite : Favorite?  = null
      result = 31 * result + __searchedFavorite.hashCode()
      val __userSettings : Boolean = true
      result = 31 * result + __userSettings.hashCode()
      return result
    }

  override fun toString(): String =
      "ActionProfileToFavoritesConfigurationFragment(userOnboarding=${false}, searchedFavorite=${null}, userSettings=${true})"
}
