package app.sellanix

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dk.zenmero.favorites.Favorite

/**
 * The favourites being configured, kept for the activity while the user adds, removes and orders
 * them; the stored favourites are copied in when the configuration screen opens.
 */
class FavoritesConfigurationViewModel : ViewModel() {

    val listViewModel = MutableLiveData<ArrayList<Favorite?>>(ArrayList())

    /** The same list; the profile screen empties it so the next configuration starts afresh. */
    val viewModels get() = listViewModel

    fun isFavorite(id: Int): Boolean = listViewModel.value?.any { it?.id == id } == true
}
