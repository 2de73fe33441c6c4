/*
 * Rebuilds the favorites configuration screen's arguments from a Bundle. Each key is optional:
 * missing flags default to false and a missing favorite to null.
 */
package app.sellanix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import dk.zenmero.favorites.Favorite
import java.io.Serializable

data class FavoritesConfigurationFragmentArgs(
    val userOnboarding: Boolean,
    val searchedFavorite: Favorite?,
    val userSettings: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoritesConfigurationFragmentArgs {
            // Setting the class loader lets the Bundle unmarshal Favorite with this app's classes
            // when the value was parcelled.
            bundle.classLoader = FavoritesConfigurationFragmentArgs::class.java.classLoader
            val userOnboarding: Boolean
            userOnboarding = if (bundle.containsKey("userOnboarding")) {
                bundle.getBoolean("userOnboarding")
            } else {
                false
            }
            val searchedFavorite: Favorite?
            if (!bundle.containsKey("searchedFavorite")) {
                searchedFavorite = null
            } else if (Parcelable::class.java.isAssignableFrom(Favorite::class.java) || Serializable::class.java.isAssignableFrom(Favorite::class.java)) {
                searchedFavorite = bundle.get("searchedFavorite") as Favorite?
            } else {
                throw UnsupportedOperationException("${Favorite::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            val userSettings: Boolean = if (bundle.containsKey("userSettings")) {
                bundle.getBoolean("userSettings")
            } else {
                false
            }
            // Example: an empty Bundle yields (false, null, false). A Bundle holding only
            // userSettings=true yields (false, null, true).
            return FavoritesConfigurationFragmentArgs(userOnboarding, searchedFavorite, userSettings)
        }
    }
}
