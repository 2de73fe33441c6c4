/*
 * Hits come from the JSON "data" array; an absent key leaves data null.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class SearchResponseDTO(
    @SerializedName("data") val data: List<SearchResult>? = null
) : ApiResponse()
