/*
 * One table row: a team with its rank and points, each of which may be null.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class StandingsData(
    @SerializedName("rank")
    var rank: Int?,
    @SerializedName("points")
    var points: Int?,
    @SerializedName("team")
    var team: Team?
) : Serializable
