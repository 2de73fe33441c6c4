/*
 * Navigation action that opens the favorites item settings dialog with a favorite, its listener
 * and a flag for showing removal. Each read of arguments builds a new Bundle. Each object is
 * stored as Parcelable if its declared class implements Parcelable, otherwise as Serializable,
 * otherwise the getter throws.
 */
package app.sellanix

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import dk.zenmero.R
import dk.zenmero.favorites.Favorite
import dk.zenmero.favorites.FavoriteListener
import java.io.Serializable

data class ActionToFavoritesItemSettings(
    val favorite: Favorite,
    val favoriteListener: FavoriteListener,
    val showRemove: Boolean
) : NavDirections {
    override val actionId: Int get() = R.id.action_favoritesConfigurationFragment_to_favoritesItemSettingsBottomDialogFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // The check is on the declared type Favorite, not the runtime object, so the same
            // branch is taken on every call. Parcelable wins when both interfaces apply.
            if (Parcelable::class.java.isAssignableFrom(Favorite::class.java)) {
                bundle.putParcelable("favorite", favorite as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(Favorite::class.java)) {
                bundle.putSerializable("favorite", favorite as Serializable)
            } else {
                throw UnsupportedOperationException("${Favorite::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The listener gets the same test. If it fails, the getter throws before showRemove is
            // written.
            if (Parcelable::class.java.isAssignableFrom(FavoriteListener::class.java)) {
                bundle.putParcelable("favoriteListener", favoriteListener as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(FavoriteListener::class.java)) {
                bundle.putSerializable("favoriteListener", favoriteListener as Serializable)
            } else {
                throw UnsupportedOperationException("${FavoriteListener::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // The keys "favorite", "favoriteListener" and "showRemove" are the argument names for
            // this action.
            bundle.putBoolean("showRemove", showRemove)
            return bundle
        }

    override fun toString(): String =
        "ActionFavoritesConfigurationFragmentToFavoritesItemSettingsBottomDialogFragment(favorite=$favorite, favoriteListener=$favoriteListener, showRemove=$showRemove)"
}
