/*
 * Holds one standing as Gson maps it from JSON, with its season and phases nested inside.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

/**
 * Only phases is declared nullable; the other fields expect their JSON keys to be present.
 */
data class Standing(
    @SerializedName("id")
    var id: Int,
    @SerializedName("name")
    var name: String,
    @SerializedName("shortname")
    var shortName: String,
    @SerializedName("image_name")
    var imageName: String,
    @SerializedName("priority")
    var priority: Int,
    @SerializedName("season")
    var season: StandingSeason,
    @SerializedName("phases")
    var phases: List<Phase>?
) : Serializable
