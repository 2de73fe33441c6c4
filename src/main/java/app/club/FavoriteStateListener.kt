package app.club

import androidx.lifecycle.viewModelScope
import dk.zenmero.favorites.Favorite
import dk.zenmero.favorites.FavoriteListener
import dk.zenmero.favorites.FavoriteViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

class FavoriteStateListener(
    val viewModel: ClubViewModel2,
    val kind: Int
) : FavoriteListener {

    /**
     * kind 0 (the bell's sheet of a followed club) takes the club out of the favourites at the
     * server on removal, and other kinds only set isFollowed on save, so neither kind reacts to
     * the opposite event.
     */
    override fun favoriteRemovedFromFavorites(favorite: Favorite) {
        when (kind) {
            0 -> { viewModel.viewModelScope.launch { FavoriteRemoveJob(Ref.ObjectRef<Favorite>().apply { element = favorite }, viewModel).run() } }
            else -> {}
        }
    }
    /**
     * The remaining callbacks deliberately do nothing.
     */
    override fun favoriteReordered() {}
    override fun favoriteSaved(favorite: Favorite) {
        when (kind) {
            0 -> {}
            else -> { viewModel.isFollowed.set(true) }
        }
    }
    override fun favoriteSelected(model: FavoriteViewModel) {}

    private fun onRemoveStarted() {}
    private fun onSaveStarted() {}
    private fun onSelectedChanged(model: FavoriteViewModel) {}
    private fun onSelectedLoaded(model: FavoriteViewModel) {}
}
