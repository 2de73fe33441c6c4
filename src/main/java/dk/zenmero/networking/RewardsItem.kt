/*
 * Describes one reward entry from JSON, with its ranks, type, description and color settings.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * color is the only var, so it can be reassigned after parsing. Serializable lets the object be
 * passed through Java serialization.
 */
data class RewardsItem(
	@SerializedName("ranks")
	val ranks: String? = null,
	@SerializedName("color")
	var color: String? = null,
	@SerializedName("description")
	val description: String? = null,
	@SerializedName("type")
	val type: String? = null,
	@SerializedName("color_class")
	val colorClass: String? = null
): Serializable
