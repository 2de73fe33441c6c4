/*
 * Describes one ranked row of red, yellow and total card counts for a person and their team, as
 * Gson reads it from JSON.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The JSON key team fills the property tournamentPageTeam.
 */
data class CardsItem(
		@SerializedName("redcards") val redcards: Int? = null,
		@SerializedName("person") val person: Person? = null,
		@SerializedName("rank") val rank: Int? = null,
		@SerializedName("yellowcards") val yellowcards: Int? = null,
		@SerializedName("totalcards") val totalcards: Int? = null,
		@SerializedName("team") val tournamentPageTeam: TournamentPageTeam? = null
) : Serializable
