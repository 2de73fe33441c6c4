package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * A new comment; threadId is the article's comment thread, null when the article has none yet.
 */
data class CommentRequestDTO(
    @SerializedName("text") val text: String? = null,
    @SerializedName("thread_id") val threadId: String? = null,
    @SerializedName("user_id") val userId: String? = null
)
