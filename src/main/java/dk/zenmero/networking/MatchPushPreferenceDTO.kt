/*
 * Response holding one object's id, its type string and its push preferences, parsed as an
 * ApiResponse.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Gson can use the no-arg constructor, and pushPreferences stays
 * an empty instance when the key is absent.
 */
data class MatchPushPreferenceDTO(
    @SerializedName("object_id") val objectId: String? = null,
    @SerializedName("object") val item: String? = null,
    @SerializedName("push_preferences") val pushPreferences: MatchDetailsPushPreferences? = MatchDetailsPushPreferences()
) : ApiResponse()
