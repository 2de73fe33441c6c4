/*
 * Describes one tournament team that Gson reads from snake_case JSON keys, and Serializable lets
 * the whole object go through Java serialization.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Fields whose key is absent stay null, so callers must null-check each one.
 */
data class TournamentPageTeam(
    @SerializedName("image_name")
    val imageName: String? = null,
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("id")
    val id: Int? = null,
    @SerializedName("image_id")
    val imageId: Int? = null,
    @SerializedName("shortname")
    val shortname: String? = null,
    @SerializedName("color")
    val color: Color? = null,
    @SerializedName("slug")
    val slug: String? = null
) : Serializable
