/*
 * One match entry with its tournament and channel. It is Serializable so it can be passed as a
 * whole object.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Java serialization works only if Match, Tournament and Channel are serializable too.
 */
data class MatchesItem(
    @SerializedName("match") var match: Match? = null,
    @SerializedName("id") val id: Int? = null,
    @SerializedName("tournament") val tournament: Tournament? = null,
    @SerializedName("channel") val channel: Channel? = null,
    var updateAd: Boolean? = null

) : Serializable
