package app.club

import dk.zenmero.favorites.Favorite
import dk.zenmero.favorites.FavoriteListener
import dk.zenmero.favorites.FavoriteViewModel

class FavoriteStateListener(
    val viewModel: ClubViewModel2,
    val kind: Int
) : FavoriteListener {

    /**
     * kind 0 only clears isRefreshing on removal, and other kinds only set it on save, so neither
     * kind reacts to the opposite event.
     */
    override fun favoriteRemovedFromFavorites(favorite: Favorite) {
        when (kind) {
            0 -> { viewModel.isRefreshing.set(false) }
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
            else -> { viewModel.isRefreshing.set(true) }
        }
    }
    override fun favoriteSelected(model: FavoriteViewModel) {}

    private fun onRemoveStarted() {}
    private fun onSaveStarted() {}
    private fun onSelectedChanged(model: FavoriteViewModel) {}
    private fun onSelectedLoaded(model: FavoriteViewModel) {}
}
