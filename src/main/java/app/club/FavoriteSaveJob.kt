package app.club

import app.collections.FavoriteFunction
import app.common.ViewModelCallback
import app.sellanix.FavoritesRepository
import dk.zenmero.favorites.Favorite
import kotlin.jvm.internal.Ref

class FavoriteSaveJob(
    private val favoriteState: Ref.ObjectRef<Favorite>,
    private val viewModel: ClubViewModel2
) {
    suspend fun run() {
        // A null id is looked up as 0. A club not yet followed is not found, and its favourite
        // is the one added.
        val id = favoriteState.element.id ?: 0
        val f = FavoritesRepository.findFavoriteById(id)

        // This follows the same flow as FavoriteRemoveJob, with kind 1 and callback kind 8.
        FavoritesRepository.loadFavorites(
            ClubFavoriteAction(viewModel, 1),
            ViewModelCallback(viewModel, kind = 8),
            FavoriteFunction(f ?: favoriteState.element, 1)
        )
    }
}
