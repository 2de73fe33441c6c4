/*
 * handleVoteResponse publishes a match together with its vote response as one pair on votes.
 */
package dk.zenmero.matchdetails

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dk.zenmero.networking.Match
import dk.zenmero.networking.MatchVoteResponseDTO

/**
 * A match's details as the match screen shares them: the latest vote counts of the match.
 */
class MatchDetailsViewModel : ViewModel() {
    val votes = MutableLiveData<Pair<Match, MatchVoteResponseDTO>>()

    fun handleVoteResponse(match: Match, response: MatchVoteResponseDTO) {
        // setValue must run on the main thread; each call replaces the earlier pair.
        votes.value = match to response
    }
}
