/*
 * Gson model of one match record that is Serializable, so a non-null HomeTeam or AwayTeam must be
 * Serializable too or writing the object fails.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class FormItem(
    @SerializedName("date") val date: String? = null,
    @SerializedName("result") val result: String? = null,
    @SerializedName("tournament_name") val tournamentName: String? = null,
    @SerializedName("home_team") val homeTeam: HomeTeam? = null,
    @SerializedName("url") val url: String? = null,
    @SerializedName("away_team") val awayTeam: AwayTeam? = null
) : Serializable
