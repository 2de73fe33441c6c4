package app.club

/**
 * The club's favourites were saved: kind 1 after a follow, kind 0 after an unfollow. isRefreshing
 * holds whether the club is followed (as FavoriteStateListener sets it), isFavorite whether the
 * follow button is shown.
 */
class ClubFavoriteAction(private val viewModel: ClubViewModel2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.isFavorite.value = kind != 1
        viewModel.isRefreshing.set(kind == 1)
    }
}
