/*
 * Holds the three navigation arguments of the favourite settings dialog and rebuilds them from a
 * Bundle. fromBundle treats favorite and favoriteListener as required and non-null. It throws
 * IllegalArgumentException when either key is absent or holds null. showRemove is optional and
 * defaults to false.
 */
package app.sellanix

import android.os.Bundle
import android.os.Parcelable
import dk.zenmero.favorites.Favorite
import dk.zenmero.favorites.FavoriteListener
import androidx.navigation.NavArgs
import java.io.Serializable

data class FavoritesItemSettingsDialogArgs(
    val favorite: Favorite,
    val favoriteListener: FavoriteListener,
    val showRemove: Boolean
) : NavArgs {

    override fun toString(): String {
        return "FavoritesItemSettingsDialogFragmentArgs(favorite=$favorite, favoriteListener=$favoriteListener, showRemove=$showRemove)"
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FavoritesItemSettingsDialogArgs {
            // The bundle needs this class loader to unmarshal app types such as Favorite when it
            // reads them back.
            bundle.classLoader = FavoritesItemSettingsDialogArgs::class.java.classLoader
            val favorite = if (bundle.containsKey("favorite")) {
                // The check looks at the declared type, not the stored value. A type that is
                // neither Parcelable nor Serializable can't be read from a bundle, so this throws
                // UnsupportedOperationException.
                if (Parcelable::class.java.isAssignableFrom(Favorite::class.java) || Serializable::class.java.isAssignableFrom(
                        Favorite::class.java
                    )
                ) {
                    // Casting to a nullable type lets a stored null reach the elvis, where it is
                    // reported as a null argument rather than as a cast failure.
                    bundle["favorite"] as Favorite?
                        ?: throw IllegalArgumentException("Argument \"favorite\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(Favorite::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"favorite\" is missing and does not have an android:defaultValue")
            }
            val favoriteListener = if (bundle.containsKey("favoriteListener")) {
                if (Parcelable::class.java.isAssignableFrom(FavoriteListener::class.java) || Serializable::class.java.isAssignableFrom(
                        FavoriteListener::class.java
                    )
                ) {
                    // This is the same check as for favorite: the listener can only travel in the
                    // bundle if its type is Parcelable or Serializable.
                    bundle["favoriteListener"] as FavoriteListener?
                        ?: throw IllegalArgumentException("Argument \"favoriteListener\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(FavoriteListener::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"favoriteListener\" is missing and does not have an android:defaultValue")
            }
            val showRemove = if (bundle.containsKey("showRemove")) {
                // Example: a bundle without showRemove yields false, and one with showRemove=true
                // yields true.
                bundle.getBoolean("showRemove")
            } else false
            return FavoritesItemSettingsDialogArgs(favorite, favoriteListener, showRemove)
        }
    }
}
