/*
 * Navigation action from the news screen to the favorites configuration screen, carrying fixed
 * arguments: both flags are always false and searchedFavorite is always null. The arguments Bundle
 * holds those values, and equals, hashCode and toString are built from the same fixed values.
 */
package app.featured

import android.os.Bundle
import android.os.Parcelable
import dk.zenmero.R
import dk.zenmero.favorites.Favorite
import java.io.Serializable
import androidx.navigation.NavDirections

class ActionNewsFragmentToFavoritesConfigurationFragment(
) : NavDirections {
  private val userOnboarding: Boolean = false

  private val userSettings: Boolean = false


  override val arguments: Bundle get() {
    val result = Bundle()
        result.putBoolean("userOnboarding", this.userOnboarding)
    // The null favorite is stored with putParcelable or putSerializable depending on which
    // interface Favorite implements; if it implements neither, the key is left out of the Bundle.
    if (Parcelable::class.java.isAssignableFrom(Favorite::class.java)) {
      result.putParcelable("searchedFavorite", null as Parcelable?)
    } else if (Serializable::class.java.isAssignableFrom(Favorite::class.java)) {
      result.putSerializable("searchedFavorite", null)
    }
        result.putBoolean("userSettings", this.userSettings)
    return result
  }

  override val actionId: Int get() = R.id.action_newsFragment_to_favoritesConfigurationFragment

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is ActionNewsFragmentToFavoritesConfigurationFragment) return false
    // Only the two flags are compared, since searchedFavorite is the same null in every instance.
    if (this.userOnboarding != other.userOnboarding) return false
    if (this.userSettings != other.userSettings) return false
    return true
  }

  public override fun hashCode(): Int {
    var result = userOnboarding.hashCode()
    // searchedFavorite is always null, which hashes to 0
    result = 31 * result
    result = 31 * result + userSettings.hashCode()
    return result
  }

  public override fun toString(): String =
      "ActionNewsFragmentToFavoritesConfigurationFragment(userOnboarding=" +
      userOnboarding + ", searchedFavorite=" + null + ", userSettings=" + userSettings + ")"
}
