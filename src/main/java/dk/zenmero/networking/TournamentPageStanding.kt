/*
 * Holds one team's row of a tournament standings table, filled by Gson from a JSON object, with
 * each property bound to its JSON key through @SerializedName. The annotations are needed because
 * many keys, such as "1st_half_wins", begin with a digit and cannot be Kotlin identifiers. Every
 * value is nullable, so a key that is absent from the JSON leaves its property null.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Because every constructor parameter has a default, Kotlin also generates a no-argument
 * constructor, which Gson can use, so unset properties keep their null defaults. Properties typed
 * Any? take whatever Gson's untyped handling produces: a JSON number becomes a Double, an object
 * becomes a map and an array becomes a list. Java serialization of an instance also writes the
 * nested team value, which must itself be Serializable or the write fails.
 */
data class TournamentPageStanding(

	@SerializedName("2nd_half_goalsagainst")
	val jsonMember2ndHalfGoalsagainst: Any? = null,

	@SerializedName("goalsagainst")
	val goalsagainst: Int? = null,

	@SerializedName("goalsagainstaway")
	val goalsagainstaway: Int? = null,

	@SerializedName("goalsagainsthome")
	val goalsagainsthome: Int? = null,

	@SerializedName("pointshome")
	val pointshome: Any? = null,

	@SerializedName("promoted")
	val promoted: Any? = null,

	@SerializedName("1st_half_goalsagainst")
	val jsonMember1stHalfGoalsagainst: Any? = null,

	@SerializedName("drawsaway")
	val drawsaway: Int? = null,

	@SerializedName("1st_half_draws")
	val jsonMember1stHalfDraws: Any? = null,

	@SerializedName("points")
	val points: Int? = null,

	@SerializedName("2nd_half_wins")
	val jsonMember2ndHalfWins: Any? = null,

	@SerializedName("goalsfor")
	val goalsfor: Int? = null,

	@SerializedName("winsaway")
	val winsaway: Int? = null,

	@SerializedName("updated_at")
	val updatedAt: String? = null,

	@SerializedName("defeitshome")
	val defeitshome: Int? = null,

	@SerializedName("2nd_half_goalsfor")
	val jsonMember2ndHalfGoalsfor: Any? = null,

	@SerializedName("rank")
	val rank: Int? = null,

	@SerializedName("draws")
	val draws: Int? = null,

	@SerializedName("drawshome")
	val drawshome: Any? = null,

	@SerializedName("pointsaway")
	val pointsaway: Any? = null,

	@SerializedName("defeitsaway")
	val defeitsaway: Int? = null,

	@SerializedName("playedhome")
	val playedhome: Int? = null,

	@SerializedName("wins")
	val wins: Int? = null,

	@SerializedName("goalsforaway")
	val goalsforaway: Int? = null,

	@SerializedName("winshome")
	val winshome: Int? = null,

	@SerializedName("1st_half_goalsfor")
	val jsonMember1stHalfGoalsfor: Any? = null,

	@SerializedName("2nd_half_draws")
	val jsonMember2ndHalfDraws: Any? = null,

	@SerializedName("nogoals")
	val nogoals: Any? = null,

	@SerializedName("team")
	val tournamentPageTeam: TournamentPageTeam? = null,

	@SerializedName("2nd_half_defeits")
	val jsonMember2ndHalfDefeits: Any? = null,

	@SerializedName("played")
	val played: Int? = null,

	@SerializedName("playedaway")
	val playedaway: Int? = null,

	@SerializedName("relegated")
	val relegated: Any? = null,

	@SerializedName("cleansheets")
	val cleansheets: Any? = null,

	@SerializedName("goalsforhome")
	val goalsforhome: Int? = null,

	@SerializedName("won_league")
	val wonLeague: Any? = null,

	@SerializedName("1st_half_wins")
	val jsonMember1stHalfWins: Any? = null,

	@SerializedName("1st_half_defeits")
	val jsonMember1stHalfDefeits: Any? = null,

	@SerializedName("defeits")
	val defeits: Int? = null,

	@SerializedName("won_cup")
	val wonCup: Any? = null
) : Serializable
