package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * An article related to the one shown, with its content and reply count.
 */
data class RelatedContent(
    @SerializedName("article") val article: Article? = null,
    @SerializedName("content") val content: Content? = null,
    @SerializedName("replies") val replies: Replies? = null
)
