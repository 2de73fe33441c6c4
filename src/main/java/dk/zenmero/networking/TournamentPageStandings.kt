/*
 * Holds a tournament standings payload that Gson fills from JSON.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Entries in data may themselves be null, and keys missing from the JSON leave fields null.
 */
data class TournamentPageStandings(
    @SerializedName("data")
    val data: MutableList<TournamentPageStanding?>? = null,
    @SerializedName("config")
    val config: Config? = null,
    @SerializedName("rewards")
    val rewards: List<RewardsItem>? = null,
) : Serializable
