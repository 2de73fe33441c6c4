/*
 * Describes a broadcast listing that ties a match id to a channel, with program start and end kept
 * as raw strings.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The channel field has this same type, so one listing can hold a second Channel object under the
 * channel key.
 */
data class Channel(
		@SerializedName("program_end") val programEnd: String? = null,
		@SerializedName("match_id") val matchId: Int? = null,
		@SerializedName("name") val name: String? = null,
		@SerializedName("channel") val channel: Channel? = null,
		@SerializedName("program_start") val programStart: String? = null,
		@SerializedName("id") val id: Int? = null,
		@SerializedName("image_name") val imageName: String? = null,
		@SerializedName("image_name_negative") val imageNameNegative: String? = null
) : Serializable
