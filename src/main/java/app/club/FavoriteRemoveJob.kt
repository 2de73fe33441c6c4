package app.club

import app.common.ViewModelCallback
import app.collections.FavoriteFunction
import app.sellanix.FavoritesRepository
import dk.zenmero.favorites.Favorite
import kotlin.jvm.internal.Ref

class FavoriteRemoveJob(
    private val favoriteState: Ref.ObjectRef<Favorite>,
    private val viewModel: ClubViewModel2
) {
    suspend fun run() {
        val f = favoriteState.element
        // f.id is passed as it stands, unlike FavoriteSaveJob, which maps a null id to 0.
        val favorite = FavoritesRepository.findFavoriteById(f.id)

        // Uses removal kind 0 and callback kind 7; the club's entry is taken out of the list.
        FavoritesRepository.loadFavorites(
            ClubFavoriteAction(viewModel, 0),
            ViewModelCallback(viewModel, kind = 7),
            FavoriteFunction(favorite ?: f, 0)
        )
    }
}
