package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * A club (team) with the objects that getClub asks for: country, venue, tag and squads.
 */
data class ClubResponseDTO(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image_name") val imageName: String? = null,
    @SerializedName("country") val country: Country? = null,
    @SerializedName("venue") val venue: Venue? = null,
    @SerializedName("tag") val tag: ClubTag? = null,
    @SerializedName("squads") val squads: List<SquadsItem>? = null
) : ApiResponse()
