/*
 * Relays each change of the repository's favourites LiveData to every registered listener, each an
 * id paired with a callback. observeForever ties the observer to no lifecycle, so only onCleared
 * detaches it.
 */
package viewmodels

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.sellanix.FavoritesRepository
import dk.zenmero.favorites.Favorite

/**
 * The activity's screens share the user's favourites through this model: each screen registers a
 * listener under its own id and is told whenever the stored favourites change.
 */
class FavoritesViewModel : ViewModel() {

    var favoriteListeners: MutableList<Pair<Any?, () -> Unit>>? = ArrayList()

    private val favoritesObserver = Observer<List<Favorite>?> {
        // Iterates over a copy, so a listener that removes itself while being called does not
        // break the loop.
        favoriteListeners?.toList()?.forEach { it.second() }
    }

    init {
        FavoritesRepository.getFavoritesLiveData().observeForever(favoritesObserver)
    }

    fun removeFavoriteListener(id: Any?) {
        favoriteListeners?.removeAll { it.first == id }
    }

    override fun onCleared() {
        FavoritesRepository.getFavoritesLiveData().removeObserver(favoritesObserver)
    }
}
