/*
 * Opens the favorite item settings screen through a navigation action that carries the favorite,
 * the listener and the purchasable flag, which defaults to false.
 */
package dk.zenmero.favorites

import androidx.navigation.NavController
import app.sellanix.ActionToFavoritesItemSettings

class SettingsUtil {

    companion object {
        fun showFavoritesItemSettings(favorite: Favorite, favoriteListener: FavoriteListener, navController: NavController, purchasable: Boolean = false) {
            navController.navigate(ActionToFavoritesItemSettings(favorite, favoriteListener, purchasable))
        }
    }
}
