/*
 * Sends a match vote when one of the voting buttons is tapped. For a logged-in user, the vote for
 * matchId and the chosen option is tracked and posted on the IO scheduler. The response is
 * delivered on the main thread into a LiveData observed by MatchResultHandler type 1, which shows
 * errors or the page content. A logged-out user is sent to the intro dialog instead.
 */
package app.matchdetails.formation

import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.auth.AuthStateManager
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.R
import dk.zenmero.matchdetails.MatchDetailsInfoFragment as MatchInfoFragment
import navigation.NavigationHelper
import dk.zenmero.matchdetails.MatchVoteViewModel
import dk.zenmero.networking.ApiResponse
import dk.zenmero.networking.MatchVoteRequestDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import tracking.TrackingHelper

class VoteClickListener(val fragment: MatchInfoFragment,
                        val matchId: Int,
                        val option: MatchVoteViewModel.VoteOption) :
        View.OnClickListener {
    override
    fun onClick(view : View) {
        if (AuthStateManager.isLoggedIn()) {
            fragment.matchVoteViewModel
            val requestDTO = MatchVoteRequestDTO(matchId, option.value)
            val bundle = Bundle()
            bundle.putString("match_id", requestDTO.matchId?.toString())
            bundle.putString("vote_cast", requestDTO.vote)
            TrackingHelper.logFirebaseEvent(bundle, "match_voted")
            // Each click creates its own LiveData and observer, tied to the view lifecycle so that
            // observation stops when the view is destroyed.
            val data : MutableLiveData<ApiResponse> = MutableLiveData()
            // Send the vote and hand the response to the live data
            val request = RetrofitServiceProvider.userAndForumService.setMatchVote(requestDTO).subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
            request.observeOn(io.reactivex.rxjava3.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ data.value = it }, { it.printStackTrace() })
            data.observe(fragment.viewLifecycleOwner,
                    Observer(MatchResultHandler(fragment, 1)))
            TrackingHelper.trackGemiusPageView("match", emptyMap(), BaseEvent.EventType.PARTIAL_PAGEVIEW)
        } else {
            val bundle = Bundle()
            bundle.putString("user_created_source_key", "match_vote")
            // The source key marks the dialog as opened from match voting.
            NavigationHelper.findNavController(fragment).navigate(R.id.action_matchDetailsFragment_to_introDialog, bundle, null)
        }
    }
}
