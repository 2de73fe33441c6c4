/*
 * Holds process-wide state: featuredArticles is assigned from outside, while openedFrom replaces
 * articles and tags together, so the pager reads a list and tag ids from the same opening.
 */
package cache

import app.featured.FeaturedArticlesItem
import dk.zenmero.networking.ArticlelistItem

/**
 * The lists the article pager continues with: the front page's featured articles (source "featured")
 * and the news list an article was last opened from (source "main").
 */
object ArticleCache {
    var featuredArticles: List<FeaturedArticlesItem?>? = null
    val articles = ArrayList<ArticlelistItem?>()
    /** The tag ids the list of [articles] is of (getArticles' tag_ids), where the pager loads its next articles. */
    var tags: String? = null

    /** The list an article is opened from and its tag ids: its loaded articles replace the ones kept before. */
    fun openedFrom(list: List<Any?>?, tagIds: String?) {
        // Nulls and entries of other types are dropped, and a null list just clears articles.
        articles.run { clear(); addAll(list.orEmpty().filterIsInstance<ArticlelistItem>()) }
        tags = tagIds
    }
}
