/*
 * The tournament page's answer: Gson fills standings, one item per tournament, on top of the
 * ApiResponse base.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class TournamentPageResponseDTO(
    @SerializedName("standings") val standings: List<TournamentPageItem?>? = null
) : ApiResponse()
