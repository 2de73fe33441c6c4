package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * The tables tab's featured tournaments and their standings.
 */
data class FeaturedTournamentsResponseDTO(
    @SerializedName("featured_tournaments") val featuredTournaments: List<FeaturedTournament>? = null,
    @SerializedName("standings") val standings: List<Standing> = emptyList()
) : ApiResponse()
