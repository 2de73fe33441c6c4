/*
 * Request body carrying an object's kind and id plus push preferences, written under the annotated
 * JSON keys.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class PatchFavoriteRequestDTO(
        @SerializedName("object") var objectName: String? = null,
        @SerializedName("object_id") var objectId: Int? = null,
        @SerializedName("push_preferences") val pushPreferencesDTO: PushPreferencesDTO? = null

)
