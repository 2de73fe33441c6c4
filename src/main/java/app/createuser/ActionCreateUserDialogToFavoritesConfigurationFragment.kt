/*
 * Describes the navigation action from the create-user dialog to the favorites configuration
 * screen. It carries an onboarding flag, an optional favorite and a settings flag as bundle
 * arguments.
 */
package app.createuser

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.zenmero.R
import dk.zenmero.favorites.Favorite
import java.io.Serializable

/**
 *
 * @param userOnboarding The default value is `true`.
 * @param searchedFavorite The default value is `null`.
 * @param userSettings The default value is `false`.
 */
public data class ActionCreateUserDialogToFavoritesConfigurationFragment(
  public val userOnboarding: Boolean = true,
  public val searchedFavorite: Favorite? = null,
  public val userSettings: Boolean = false,
) : NavDirections {

  /**
   * Navigation resource id for this action; the navigation graph resolves the target destination
   * from it.
   */
  override val actionId: Int = R.id.action_createUserDialog_to_favoritesConfigurationFragment


  /**
   * A new Bundle is built on every read, and its keys must match the argument names the
   * destination reads.
   */
  override val arguments: Bundle
    get() {
      val result = Bundle()
      result.putBoolean("userOnboarding", this.userOnboarding)
      // Favorite's type is checked at runtime and Parcelable is preferred over Serializable; if it
      // is neither, no searchedFavorite entry is written at all.
      if (Parcelable::class.java.isAssignableFrom(Favorite::class.java)) {
        result.putParcelable("searchedFavorite", this.searchedFavorite as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(Favorite::class.java)) {
        result.putSerializable("searchedFavorite", this.searchedFavorite as Serializable?)
      }
      result.putBoolean("userSettings", this.userSettings)
      return result
    }
}
