/*
 * Describes one lineup entry decoded by Gson, mapping snake_case JSON keys onto camelCase
 * properties.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property defaults to null, so missing JSON keys yield null; Serializable permits Java
 * object serialization.
 */
data class LineupsItem(

	@SerializedName("pos_y")
	val posY: Int? = null,

	@SerializedName("player_id")
	val playerId: Int? = null,

	@SerializedName("pos_x")
	val posX: Int? = null,

	@SerializedName("match_id")
	val matchId: Int? = null,

	@SerializedName("id")
	val id: Int? = null,

	@SerializedName("team_id")
	val teamId: Int? = null,

	@SerializedName("player_name")
	val playerName: String? = null,

	@SerializedName("type")
	val type: String? = null,

	@SerializedName("shirt_number")
	val shirtNumber: Int? = null
) : Serializable
