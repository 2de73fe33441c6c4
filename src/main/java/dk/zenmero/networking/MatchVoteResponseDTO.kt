/*
 * Vote tallies for a match's 1, x and 2 outcomes, plus the vote string reported under user_voted.
 * It is parsed as an ApiResponse.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * A missing count stays null rather than zero, so callers must handle null before summing.
 */
data class MatchVoteResponseDTO(
    @SerializedName("vote_count_2") val voteCount2: Int? = null,
    @SerializedName("vote_count_1") val voteCount1: Int? = null,
    @SerializedName("vote_count_x") val voteCountX: Int? = null,
    @SerializedName("user_voted") val userVoted: String? = null
) : ApiResponse()
