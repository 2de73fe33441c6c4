package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * Standings of the tournaments asked for (or those a team plays in).
 */
data class FavoritStandingsResponseDTO(
    @SerializedName("standings") val standings: List<Standing> = emptyList()
) : ApiResponse()
