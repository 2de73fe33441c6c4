/*
 * Restores the club page's follow flags after a favourites request. The response passed in is
 * never read, so any call restores the state.
 */
package app.common

import app.club.ClubViewModel2
import dk.zenmero.networking.ApiResponse

/**
 * Saving the club's favourites failed (kind 7: the unfollow, kind 8: the follow): the club page goes
 * back to the state before the tap (isFollowed: followed, isFavorite: the follow button shown,
 * buttonState: the bell).
 */
class ViewModelCallback(private val viewModel: ClubViewModel2, private val kind: Int) : (ApiResponse?) -> Unit {
    override fun invoke(response: ApiResponse?) {
        // Kind 8 gives isFavorite true, isFollowed false and buttonState false, and kind 7 gives
        // the reverse. Any other kind sets all three false.
        viewModel.isFavorite.value = kind == 8
        viewModel.isFollowed.set(kind == 7)
        viewModel.buttonState.value = kind == 7
    }
}
