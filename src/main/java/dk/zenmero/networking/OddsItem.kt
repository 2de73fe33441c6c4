/*
 * Holds one bookmaker's odds for a match as parsed from JSON; the odds themselves are kept as
 * strings rather than numbers.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Serializable, so Java serialization can write it; that also needs Bookmaker to be Serializable,
 * else writing fails.
 */
data class OddsItem(
        @SerializedName("odds2") val odds2: String? = null,
        @SerializedName("odds1") val odds1: String? = null,
        @SerializedName("match_id") val matchId: Int? = null,
        @SerializedName("bookmaker") val bookmaker: Bookmaker? = null,
        @SerializedName("id") val id: Int? = null,
        @SerializedName("bookmaker_id") val bookmakerId: Int? = null,
        @SerializedName("type") val type: String? = null,
        @SerializedName("oddsX") val oddsX: String? = null
) : Serializable
