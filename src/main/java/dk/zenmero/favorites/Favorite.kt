/*
 * Holds one favorite as Gson parses it from JSON, with each property bound to its snake_case key,
 * and is Java-serializable.
 */
package dk.zenmero.favorites

import com.google.gson.annotations.SerializedName
import dk.zenmero.networking.PushPreferencesDTO
import java.io.Serializable

/**
 * Every property defaults to null, so absent JSON keys stay null; only pushPreferences can be
 * reassigned.
 */
data class Favorite(
    @SerializedName("image_name")
    val imageName: String? = null,

    @SerializedName("name")
    val name: String? = null,

    @SerializedName("id")
    val id: Int? = null,

    @SerializedName("tag")
    val tag: Int? = null,

    @SerializedName("object")
    val item: String? = null,

    @SerializedName("push_preferences")
    var pushPreferences: PushPreferencesDTO? = null


) : Serializable {

}
