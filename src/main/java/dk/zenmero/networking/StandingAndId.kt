/*
 * Pairs a standing with an id and a Favorite, as Gson reads them from JSON.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

import dk.zenmero.favorites.Favorite

import java.io.Serializable

/**
 * The standing is read from the JSON key "Phase" and may be null.
 */
data class StandingAndId(
    @SerializedName("Phase")
    var standing: Standing?,
    @SerializedName("id")
    var id: Int,
    @SerializedName("favorite")
    var favorite: Favorite
) : Serializable
