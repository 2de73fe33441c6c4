package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * This data class is used for the json objects that will be parsed by the api calls.
 */
data class SquadsItem (
    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("team_id")
    val teamId: Int? = null,

    @SerializedName("shirt_number")
    val shirtNumber: Any? = null,

    @SerializedName("person_id")
    val personId: Int? = null,
)
