/*
 * Holds one match as Gson parses it from JSON, with each property bound to the key in its
 * SerializedName annotation. Nested data such as teams, tournament, dates, odds, lineups and
 * incidents arrives as its own typed objects.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable and defaults to null, so a key missing from the JSON leaves it null.
 * Spectators and stats are typed Any, so Gson fills them with generic maps, lists or primitives.
 * Java serialization of a Match also writes its nested objects.
 */
data class Match (
    @SerializedName("venue_name") val venueName : String? = null,
    @SerializedName("estimatedTime") val estimatedTime : Boolean? = null,
    @SerializedName("paused") val paused : Boolean? = null,
    @SerializedName("status_type") var statusType : String? = null,
    @SerializedName("spectators") val spectators : Any? = null,
    @SerializedName("head_to_head") val headToHead : List<HeadToHeadItem>? = null,
    @SerializedName("dates") val dates : Dates? = null,
    @SerializedName("tournament") val tournament : Tournament? = null,
    @SerializedName("url") val url : String? = null,
    @SerializedName("lineups") val lineups : List<LineupsItem>? = null,
    @SerializedName("away_team") var awayTeam : AwayTeam? = null,
    @SerializedName("status_short") val statusShort : String? = null,
    @SerializedName("status_long") val statusLong : String? = null,
    @SerializedName("round") val round : String? = null,
    @SerializedName("date") var date : String? = null,
    @SerializedName("stats") val stats : Any? = null,
    @SerializedName("referee_name") val refereeName : String? = null,
    @SerializedName("odds") val odds : List<OddsItem>? = null,
    @SerializedName("incidents") val incidents : List<IncidentsItem>? = null,
    @SerializedName("id") val id : Int? = null,
    @SerializedName("time") val time : String? = null,
    @SerializedName("home_team") val homeTeam : HomeTeam? = null
): Serializable
