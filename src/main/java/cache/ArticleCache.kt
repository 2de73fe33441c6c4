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

    /** The list an article is opened from: its loaded articles replace the ones kept before. */
    fun openedFrom(list: List<Any?>?) = articles.run { clear(); addAll(list.orEmpty().filterIsInstance<ArticlelistItem>()) }
}
