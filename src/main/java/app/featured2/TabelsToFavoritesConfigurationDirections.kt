/*
 * Carries the navigation action from the tables screen to the favorites configuration screen,
 * together with its three arguments. The argument bundle is rebuilt on every read. Equality, hash
 * and text form are all based on the same three values.
 */
package app.featured2

import android.os.Bundle
import android.os.Parcelable
import dk.zenmero.R
import dk.zenmero.favorites.Favorite
import java.io.Serializable
import androidx.navigation.NavDirections

class TabelsToFavoritesConfigurationDirections(
        private val userOnboarding: Boolean = false,
        private val searchedFavorite: Favorite? = null,
        private val userSettings: Boolean = true) : NavDirections {

    override val actionId: Int get() {
        return R.id.action_tabels_to_favoritesConfigurationFragment
    }

    /**
     * Keys match the argument names expected by the destination. A null favorite is still written,
     * as a null value.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        result.putBoolean("userOnboarding", userOnboarding)
        // Checks the `Favorite` class rather than the value. If the class is neither `Parcelable`
        // nor `Serializable`, the `searchedFavorite` key is left out.
        if (Parcelable::class.java.isAssignableFrom(Favorite::class.java)) {
            result.putParcelable("searchedFavorite", searchedFavorite as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(Favorite::class.java)) {
            result.putSerializable("searchedFavorite", searchedFavorite as Serializable?)
        }
        result.putBoolean("userSettings", userSettings)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TabelsToFavoritesConfigurationDirections

        if (userOnboarding != other.userOnboarding) return false
        if (searchedFavorite != other.searchedFavorite) return false
        if (userSettings != other.userSettings) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses the usual 31-multiplier combination. A null favorite contributes 0.
        var result = userOnboarding.hashCode()
        result = 31 * result + (searchedFavorite?.hashCode() ?: 0)
        result = 31 * result + userSettings.hashCode()
        return result
    }

    override fun toString(): String {
        return "ActionTabelsToFavoritesConfigurationFragment(userOnboarding=$userOnboarding, searchedFavorite=$searchedFavorite, userSettings=$userSettings)"
    }
}
