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
}
