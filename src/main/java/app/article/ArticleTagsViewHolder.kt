/*
 * Binds a row of article tags as a horizontal list. Each bind builds a new ArticleTagAdapter from
 * the parent adapter's callbacks and user view model, fills it with the item's filtered tags, and
 * attaches it to the row's inner RecyclerView.
 */
package app.article

import androidx.databinding.s_2 as ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.RecyclerBinding as ArticleTagsItemBinding

class ArticleTagsViewHolder(val parentAdapter: ArticleAdapter,
                            val binding2: ViewDataBinding) : BaseArticleViewHolder(binding2) {
    
    var layoutManager: LinearLayoutManager? = null
    
    override fun bind(item: ArticleListItem?) {
        val articleTagsItem: ArticleTagsItem = (item as ArticleTagsItem)
        val recyclerView = (binding2 as ArticleTagsItemBinding).recyclerView
        // Created once per holder and reused on later binds.
        if (layoutManager == null) {
            layoutManager = LinearLayoutManager(recyclerView.context, RecyclerView.HORIZONTAL, false)
        }
        recyclerView.setLayoutManager(layoutManager)
        val articleTagAdapter = ArticleTagAdapter(articleTagsItem.articleUrl, parentAdapter.callbacks, parentAdapter.userViewModel)
        // Keeps tags that have a target and whose type is 2 or 8; types [2, 5, 8], all with
        // targets, leave two tags.
        var list = articleTagsItem.tagItems.filter { it.target != null }
        list = list.filter { it.type == 2 || it.type == 8 }
        articleTagAdapter.items.clear()
        articleTagAdapter.items.addAll(list)
        articleTagAdapter.notifyDataSetChanged()
        recyclerView.setAdapter(articleTagAdapter)
        super.bind(item)
    }
}
