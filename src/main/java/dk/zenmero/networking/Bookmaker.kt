/*
 * Carries a bookmaker's name, link, id and image identifiers as Gson reads them from JSON.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Any key absent from the JSON leaves its field null.
 */
data class Bookmaker(
		@SerializedName("name") val name: String? = null,
		@SerializedName("link") val link: String? = null,
		@SerializedName("id") val id: Int? = null,
		@SerializedName("image_id") val imageId: String? = null,
		@SerializedName("image_name") val imageName: String? = null
) : Serializable
