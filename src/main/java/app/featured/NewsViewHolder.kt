package app.featured

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ArticleListItemBinding
import dk.zenmero.networking.ArticlelistItem

/** A row of a news list: binds its article (null while the row is not loaded yet). */
open class NewsViewHolder(val binding: ArticleListItemBinding, val screenName: String?) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(item: ArticlelistItem?) {
        binding.setItem(item)
        binding.executePendingBindings()
    }
}
