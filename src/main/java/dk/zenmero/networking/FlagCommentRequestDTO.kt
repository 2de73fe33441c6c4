/*
 * Gson request body for flagging, where callers pass only objectId because reaction_type and
 * object_type have defaults.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

data class FlagCommentRequestDTO(
    @SerializedName("reaction_type") val reactionType: Int = 1,
    @SerializedName("object_type") val objectType: String = "post",
    @SerializedName("object_id") val objectId: Int
)
