package dk.zenmero.dispatch

import app.featured.AssetLoaderFactory
import app.ui2.NavToArticleFragment
import cache.ArticleCache
import dk.zenmero.club.ClubNewsFragment
import dk.zenmero.networking.ArticlelistItem
import java.util.ArrayDeque

/**
 * Each override casts delegate to the type it needs, so only the overrides matching the delegate
 * and kind given at construction can be called; others throw ClassCastException.
 * Opens the club news tab's articles (delegate: the tab). The roles whose classes are not built
 * yet (the comments reply consumer) and Glide's and requery's own loaders stand in ResourceLoaderHubParked.kt.
 */
class ResourceLoaderHub(
    val delegate: Any,
    val kind: Int
) : AssetLoaderFactory {

    // The backing object depends on the kind
    constructor(kind: Int) : this(
        when (kind) {
            8 -> com.bumptech.glide.load.model.ModelCache<Any, Any>(500L)
            // Kind 13 keeps insertion order in a set; every kind except 8 and 13 gets an
            // ArrayDeque.
            13 -> LinkedHashSet<Any>()
            else -> ArrayDeque<Any>()
        },
        kind
    )

    override fun openArticle(article: ArticlelistItem) {
        // Missing content falls back to id 0 and an empty canonical.
        val id = article.content?.id ?: 0
        val canonical = article.content?.canonical ?: ""
        // The article pager continues with the club's list after the opened article.
        ArticleCache.openedFrom((delegate as ClubNewsFragment).clubViewModel.articles.value, (delegate as ClubNewsFragment).clubViewModel.tags)
        navigation.NavigationHelper.findNavController(this.delegate as ClubNewsFragment).navigate(
            NavToArticleFragment(id, "main", canonical)
        )
    }
}
