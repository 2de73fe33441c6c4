/*
 * Holds one pairing of a content id and a user id, which Gson reads from the "content_id" and
 * "user_id" keys.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GetAuthorsItem(
    @SerializedName("content_id")
    val contentId: Int? = null,
    @SerializedName("user_id")
    val userId: Int? = null,
) : Serializable
