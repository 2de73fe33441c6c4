/*
 * Saves one favourite; item is sent as "object", objectId as "object_id", and the preferences
 * nested.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class SaveFavoritesRequestDTO(
    @SerializedName("object_id") val objectId: Int? = null,
    @SerializedName("object") val item: String? = null,
    @SerializedName("push_preferences") val pushPreferences: PushPreferencesDTO? = null
)
