/*
 * Joins one content id to one tag id, and is not Serializable.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class Pivot(

	@SerializedName("content_id")
	val contentId: Int? = null,

	@SerializedName("tag_id")
	val tagId: Int? = null
)
