/*
 * An interface whose default onItemClick drops null rows before openArticle, so implementers only
 * supply openArticle.
 */
package app.featured

import dk.zenmero.networking.ArticlelistItem

/** Opens an article of a list; a row's click hands its item on through onItemClick. */
interface AssetLoaderFactory {
    fun openArticle(article: ArticlelistItem)

    /** A row without an item opens nothing. */
    fun onItemClick(item: ArticlelistItem?) {
        if (item != null) openArticle(item)
    }
}
