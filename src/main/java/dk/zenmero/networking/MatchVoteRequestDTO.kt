/*
 * Outgoing vote body. Unlike the response types here, it does not extend ApiResponse.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class MatchVoteRequestDTO(
    @SerializedName("match_id") val matchId: Int? = null,
    @SerializedName("vote") val vote: String? = null
)
