/*
 * A tournament as Gson maps it from JSON: Team's id, name and image_name keys plus a nullable
 * priority.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Tournament(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image_name") val imageName: String? = null,
    @SerializedName("priority") val priority: Int? = null
) : Serializable
