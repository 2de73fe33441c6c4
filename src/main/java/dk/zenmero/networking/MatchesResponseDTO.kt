/*
 * One page of match items plus the total page count, parsed as an ApiResponse.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class MatchesResponseDTO(
    @SerializedName("matches")  var matches: List<MatchesItem>? = null,
    @SerializedName("total_page_count") val totalPageCount: Int? = null,
) : ApiResponse()
