package common

import androidx.lifecycle.MutableLiveData
import dk.zenmero.favorites.Favorite

/** The state of the login prompts. */
object LoginManager {
    /** Set once the user has dismissed the login prompt; the screens then show their content. */
    @JvmStatic
    var isDismissed = false

    /** The logged-in user's favourites, for the favourites strip. */
    @JvmField
    val loggedInLiveData = MutableLiveData<List<Favorite>>()
}
