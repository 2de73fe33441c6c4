/*
 * Groups an article, its content and its replies, any of which may be null, into one Serializable
 * value.
 */
package app.featured

import dk.zenmero.networking.Article
import dk.zenmero.networking.Content
import dk.zenmero.networking.Replies
import java.io.Serializable

data class FeaturedArticlesItem(
    val article: Article?,
    val content: Content?,
    val replies: Replies?
) : Serializable
