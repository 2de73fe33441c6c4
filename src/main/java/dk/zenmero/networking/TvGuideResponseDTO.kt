/*
 * Wraps the TV guide's list of matches in an ApiResponse subtype.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class TvGuideResponseDTO(
    @SerializedName("matches")
    val matches: List<MatchesItem>? = null,
) : ApiResponse()
