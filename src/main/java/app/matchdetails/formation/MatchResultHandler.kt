/*
 * Reacts to API results on the match info page, branching on the type given at construction. Type
 * 0 handles a vote lookup. It shows errors if there are any; otherwise a user who has not voted on
 * a match that has not started gets the voting buttons, and anyone else sees the vote results. The
 * page's scroll position is then restored. Any other type treats the result as a general
 * ApiResponse and shows either its errors or the page content.
 */
package app.matchdetails.formation

import android.view.View
import dk.zenmero.common.enums.MatchStateEnum
import dk.zenmero.matchdetails.MatchDetailsInfoFragment as MatchInfoFragment
import app.media.DateUtils2
import dk.zenmero.matchdetails.MatchVoteViewModel
import dk.zenmero.networking.ApiResponse
import dk.zenmero.networking.MatchVoteResponseDTO

class MatchResultHandler(val fragment: MatchInfoFragment,
                        val type: Int) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            0 -> {
                // The cast throws if a type 0 handler receives anything other than a vote
                // response.
                val result1 = result as MatchVoteResponseDTO
                if (!result1.errors.isNullOrEmpty()) {
                    result1.showErrors(fragment.requireContext())
                } else if (result1.userVoted == null) {
                    if (fragment.getMatchItemViewModel().match?.statusType == MatchStateEnum.NOT_STARTED.value) {

                        fragment.binding.votePrompt.visibility = View.GONE
                        fragment.binding.voteOptions.visibility = View.VISIBLE
                        fragment.matchVoteViewModel.selectedVote.set(MatchVoteViewModel.VoteOption.NONE.value)
                        // Each button gets its own VoteClickListener carrying its option; a
                        // missing match id is sent as 0.
                        fragment.binding.voteOne.setOnClickListener(VoteClickListener(fragment, fragment.getMatchItemViewModel().match?.id
                                ?: 0, MatchVoteViewModel.VoteOption.TEAM_ONE))
                        fragment.binding.voteTwo.setOnClickListener(VoteClickListener(fragment, fragment.getMatchItemViewModel().match?.id
                                ?: 0, MatchVoteViewModel.VoteOption.TEAM_TWO))
                        fragment.binding.voteTied.setOnClickListener(VoteClickListener(fragment, fragment.getMatchItemViewModel().match?.id
                                ?: 0, MatchVoteViewModel.VoteOption.TIED))
                        fragment.binding.binds =
                            fragment.matchVoteViewModel
                    } else {
                        fragment.showVotes(fragment.getMatchItemViewModel().match, result1)
                    }
                } else {
                    fragment.showVotes(fragment.getMatchItemViewModel().match, result1)
                }
                // Runs after every branch, including the error case, using the count stored under
                // this page's class name.
                DateUtils2.restoreScroll(fragment.binding.scrollView, fragment.counterViewModel.getCount(MatchInfoFragment::class.java.simpleName))
            }

            else -> {
                // The cast throws on any other result type, and the smart cast lets the lines
                // below use errors and showErrors.
                result as ApiResponse
                if (!result.errors.isNullOrEmpty()) {
                    result.showErrors(fragment.requireContext())
                } else {
                    fragment.showContent()
                }
            }
        }
    }
}
