package app.club

/**
 * The club's favourites were saved: kind 1 after a follow, kind 0 after an unfollow. The follow
 * button shows the new state and takes taps again.
 */
class ClubFavoriteAction(private val viewModel: ClubViewModel2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.isFavorite.value = kind == 1
        viewModel.isRefreshing.set(false)
    }
}
