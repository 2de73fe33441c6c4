/*
 * Describes one match result parsed from JSON, covering the home and away teams, status fields,
 * round, date and timing flags. Every field is nullable and defaults to null.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * The time field is typed Any, so Gson fills it with a String, Double, Boolean, list or map to
 * match the JSON value.
 */
data class ResultsItem(
	@SerializedName("date")
	val date: String? = null,
	@SerializedName("estimatedTime")
	val estimatedTime: Boolean? = null,
	@SerializedName("paused")
	val paused: Boolean? = null,
	@SerializedName("status_type")
	val statusType: String? = null,
	@SerializedName("url")
	val url: String? = null,
	@SerializedName("tournament_id")
	val tournamentId: Int? = null,
	@SerializedName("away_team")
	val awayTeam: AwayTeam? = null,
	@SerializedName("status_short")
	val statusShort: String? = null,
	@SerializedName("round")
	val round: String? = null,
	@SerializedName("status_category")
	val statusCategory: String? = null,
	@SerializedName("id")
	val id: Int? = null,
	@SerializedName("time")
	val time: Any? = null,
	@SerializedName("home_team")
	val homeTeam: HomeTeam? = null
)
