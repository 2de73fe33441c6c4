/*
 * Records one match event as Gson parses it: the side, the home and away scores, its category and
 * type, and up to two person names.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable, so callers must handle events where any key was missing.
 */
data class IncidentsItem(
    @SerializedName("elapsed")
    val elapsed: Int? = null,
    @SerializedName("side")
    val side: String? = null,
    @SerializedName("home_score")
    val homeScore: Int? = null,
    @SerializedName("away_score")
    val awayScore: Int? = null,
    @SerializedName("person2_name")
    val person2Name: String? = null,
    @SerializedName("category")
    val category: String? = null,
    @SerializedName("type")
    val type: String? = null,
    @SerializedName("person1_name")
    val person1Name: String? = null,
) : Serializable
