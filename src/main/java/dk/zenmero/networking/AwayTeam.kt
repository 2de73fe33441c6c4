/*
 * Carries one team's match data as Gson reads it from JSON: score, image name, recent form,
 * identity, winner flag and colour.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field is nullable and defaults to null, so a key missing from the JSON leaves its field
 * null.
 */
data class AwayTeam(
		@SerializedName("score") val score: Int? = null,
		@SerializedName("image_name") val imageName: String? = null,
		@SerializedName("form") val form: List<FormItem>? = null,
		@SerializedName("name") val name: String? = null,
		@SerializedName("id") val id: Int? = null,
		@SerializedName("shortname") val shortname: String? = null,
		@SerializedName("winner") val winner: Boolean? = null,
		@SerializedName("color") val color: Color? = null
) : Serializable
