/*
 * A team as Gson maps it from JSON; any absent key leaves its field null.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Team(
    @SerializedName("id") val id: Int? = null,
    @SerializedName("name") val name: String? = null,
    @SerializedName("image_name") val imageName: String? = null
) : Serializable
