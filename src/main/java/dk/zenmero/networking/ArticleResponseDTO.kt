/*
 * Holds one article's JSON response as Gson reads it, bundling the article, its content, authors,
 * tags, related content and replies; loaded starts false and can be set after parsing.
 */
package dk.zenmero.networking

import com.google.gson.annotations.SerializedName

/**
 * The JSON key author fills authors; authors, tags, related_content and replies have no defaults,
 * so Kotlin callers must pass them.
 */
data class ArticleResponseDTO(
    @SerializedName("article")
    val article: Article? = null,
    @SerializedName("content")
    val content: Content? = null,
    @SerializedName("author")
    val authors: List<Authors>?,
    @SerializedName("tags")
    val tags: List<ArticleTag>?,
    @SerializedName("related_content")
    val related_content: List<RelatedContent>?,
    @SerializedName("replies")
    val replies: Replies?,
    var loaded : Boolean = false
) {
    // Feature id 26 marks plus content
    val isPlusContent: Boolean get() = article?.featureId == 26
}
