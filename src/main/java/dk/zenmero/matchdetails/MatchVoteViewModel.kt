/*
 * Keeps the vote counts for the three match outcomes in observable fields for data binding, along
 * with the chosen vote and text fields. It works out each outcome's share and which outcomes lead
 * from those counts. `fetchMatchVote` returns a new LiveData right away: the request runs on the
 * IO scheduler and its result is delivered on the main thread. Failures go to the vote error
 * handler instead.
 */
package dk.zenmero.matchdetails

import androidx.databinding.ObservableField
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import dk.zenmero.networking.MatchVoteResponseDTO
import app.ui2.ErrorHandlers as ErrorConsumers
import app.ui2.ResultConsumer
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class MatchVoteViewModel : ViewModel() {
    val teamOneVotes: ObservableField<Int> = ObservableField(0)
    val tiedVotes: ObservableField<Int> = ObservableField(0)
    val teamTwoVotes: ObservableField<Int> = ObservableField(0)
    /**
     * Starts as the text "null" of NONE, not a Kotlin null.
     */
    val selectedVote: ObservableField<String> = ObservableField(VoteOption.NONE.value)
    var matchIdCache: String = ""
    var voteCache: String = ""

    val titleText = ObservableField("")
    val subtitleText = ObservableField("")
    val messageText = ObservableField("")

    /**
     * Each value is the string form of an option; NONE uses the literal text "null".
     */
    enum class VoteOption(val value: String) {
        TEAM_ONE("1"), TIED("x"), TEAM_TWO("2"), NONE("null")
    }

    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fetchMatchVote(matchId: String): MutableLiveData<MatchVoteResponseDTO> {
            val matchVote = MutableLiveData<MatchVoteResponseDTO>()
            val matchVoteResponse = RetrofitServiceProvider.userAndForumService.getMatchVote(matchId)
                .subscribeOn(Schedulers.io())
            matchVoteResponse.observeOn(AndroidSchedulers.mainThread())
                .subscribe(ResultConsumer(3, matchVote as MutableLiveData<Any>), ErrorConsumers.voteError)

            return matchVote
        }

        @JvmStatic
        fun percentOf(votes: ObservableField<Int>, total: Int): Int {
            val unroundedValue = (votes.get() as Int) / total.toFloat() * 100
            return if (unroundedValue.isNaN()) 0 else Math.round(unroundedValue)
        }
    }

    fun getVotePercent(voteOption: VoteOption): Int {
        val totalVotes = teamOneVotes.get() as Int + tiedVotes.get() as Int + teamTwoVotes.get() as Int
        // An all-zero total returns 0 early, so percentOf never divides by zero here.
        if (totalVotes == 0)
            return 0

        return when (voteOption) {
            VoteOption.TEAM_ONE -> percentOf(teamOneVotes, totalVotes)
            VoteOption.TIED -> percentOf(tiedVotes, totalVotes)
            VoteOption.TEAM_TWO -> percentOf(teamTwoVotes, totalVotes)
            else -> 0
        }
    }

    fun isLeadingOption(voteOption: VoteOption): Boolean {
        // maxByOrNull keeps the first largest count. With ties, such as 5, 5 and 2, every option
        // equal to 5 counts as leading.
        val largestValue =
            listOf(teamOneVotes.get(), tiedVotes.get(), teamTwoVotes.get()).maxByOrNull { it ?: 0 }
        // When every count is 0, no option leads.
        if (largestValue == 0)
            return false

        return when (voteOption) {
            VoteOption.TEAM_ONE -> largestValue == teamOneVotes.get()
            VoteOption.TIED -> largestValue == tiedVotes.get()
            VoteOption.TEAM_TWO -> largestValue == teamTwoVotes.get()
            else -> false
        }
    }
}
