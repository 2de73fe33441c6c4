package cache

import dk.zenmero.networking.ArticlelistItem

/** The article lists last shown (featured and the general list), which the article pager continues with. */
object ArticleCache {
    var featuredArticles: List<ArticlelistItem?>? = null
    val articles = ArrayList<ArticlelistItem?>()
}
