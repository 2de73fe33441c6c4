/*
 * Keeps favourites-configuration state in LiveData; every setter assigns value directly, so calls
 * must come from the main thread.
 */
package app.sellanix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dk.zenmero.favorites.Favorite
import dk.zenmero.networking.ApiResponse
import dk.zenmero.networking.FeaturedFavoritesListItem

/**
 * The favourites being configured, kept for the activity while the user adds, removes and orders
 * them; the stored favourites are copied in when the configuration screen opens.
 */
class FavoritesConfigurationViewModel : ViewModel() {

    /**
     * Starts as an empty list rather than null; individual entries may be null.
     */
    val listViewModel = MutableLiveData<ArrayList<Favorite?>>(ArrayList())

    /** The same list; the profile screen empties it so the next configuration starts afresh. */
    val viewModels get() = listViewModel

    /**
     * Compares ids across the current list; a null list or null entries never match, so an empty
     * list gives false.
     */
    fun isFavorite(id: Int): Boolean = listViewModel.value?.any { it?.id == id } == true

    /** The popular favourites the show-more button loaded. */
    val popularFavorites = MutableLiveData<List<FeaturedFavoritesListItem>>()

    /** The error answer of the last load, or null when the request failed outright. */
    val error = MutableLiveData<ApiResponse?>()

    /**
     * Replaces the whole list, and observers receive the new one.
     */
    fun updateList(list: List<FeaturedFavoritesListItem>) {
        popularFavorites.value = list
    }

    fun showError(response: ApiResponse?) {
        error.value = response
    }
}
