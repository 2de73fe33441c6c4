/*
 * Tag entry holding an image name, a name and a numeric tag id, mapped from snake_case JSON keys.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class Object(
	@SerializedName("image_name") val imageName: String? = null,
	@SerializedName("name") val name: String? = null,
	@SerializedName("tag_id") val tagId: Int? = null
)
