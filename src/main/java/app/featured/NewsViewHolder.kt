/*
 * Fills one news row through its data binding; bind always sets the item, null included, then
 * applies the bindings at once so the row shows it before the next frame.
 */
package app.featured

import androidx.recyclerview.widget.RecyclerView
import app.store.CacheHolder
import app.ui.binding.ArticleListItemBinding
import dk.zenmero.networking.ArticlelistItem

/** A row of a news list: binds its article (null while the row is not loaded yet) and the helper its time text needs. */
open class NewsViewHolder(val binding: ArticleListItemBinding, val screenName: String?) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ArticlelistItem?) {
        binding.setFavorite(CacheHolder.helper)
        binding.setItem(item)
        binding.executePendingBindings()
    }
}
