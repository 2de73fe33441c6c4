/*
 * Holds one player's tournament statistics alongside that player's Person and team.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class PlayersItem(

	@SerializedName("penalties")
	val penalties: Int? = null,

	@SerializedName("1stscorer")
	val jsonMember1stscorer: Int? = null,

	@SerializedName("missedpenalties")
	val missedpenalties: Int? = null,

	@SerializedName("person")
	val person: Person? = null,

	@SerializedName("rank")
	val rank: Int? = null,

	@SerializedName("team")
	val tournamentPageTeam: TournamentPageTeam? = null,

	@SerializedName("goals")
	val goals: Int? = null,

	@SerializedName("assists")
	val assists: Int? = null
):Serializable
