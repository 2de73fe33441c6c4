/*
 * Sets the club's follow state after a save. Kind 1 marks the club followed and hides the follow
 * button; any other kind shows the button and clears followed.
 */
package app.club

import dk.zenmero.AppContext.context
import dk.zenmero.R

/**
 * The club's favourites were saved: kind 1 after a follow, kind 0 after an unfollow. isFollowed
 * holds whether the club is followed (as FavoriteStateListener sets it), isFavorite whether the
 * follow button is shown.
 */
class ClubFavoriteAction(private val viewModel: ClubViewModel2, private val kind: Int) : () -> Unit {
    override fun invoke() {
        viewModel.isFavorite.value = kind != 1
        viewModel.isFollowed.set(kind == 1)
        // After an unfollow from the bell the follow button shows again, with its word.
        if (kind == 0) viewModel.titleText.value = context.getString(R.string.club_favorite)
    }
}
