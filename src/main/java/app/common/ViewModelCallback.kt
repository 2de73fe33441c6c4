package app.common

import app.club.ClubViewModel2
import dk.zenmero.networking.ApiResponse

/**
 * Saving the club's favourites failed (kind 7: the unfollow, kind 8: the follow): the follow button
 * goes back to the state before the tap and takes taps again.
 */
class ViewModelCallback(private val viewModel: ClubViewModel2, private val kind: Int) : (ApiResponse?) -> Unit {
    override fun invoke(response: ApiResponse?) {
        viewModel.isFavorite.value = kind == 7
        viewModel.isRefreshing.set(false)
    }
}
