/*
 * Wraps the list of standing rows found under the JSON key "data".
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Standings(
    @SerializedName("data")
    var data: MutableList<StandingsData>?
) : Serializable
