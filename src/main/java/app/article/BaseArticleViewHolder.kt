/*
 * Base holder for article list rows that keeps the data binding and gives subclasses a default
 * bind, plus a helper that groups tags by type for banner requests.
 */
package app.article

import androidx.databinding.s_2 as ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

abstract class BaseArticleViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.f) {

    open fun bind(item: ArticleListItem?) {
        binding.y(item)
        binding.j()
    }

    companion object {
        // Groups tag names by tag type, keeping the order in which the types first appear
        @JvmStatic
        fun groupTagsByType(holder: BaseArticleViewHolder, tags: Collection<ArticleTagItemViewModel>): LinkedHashMap<Int, MutableList<String>> {
            val result = LinkedHashMap<Int, MutableList<String>>()
            for (tag in tags) {
                // Tags of one type share a list, so (1,"a"), (2,"b"), (1,"c") gives {1:[a,c],
                // 2:[b]}, and an empty collection gives an empty map.
                if (result.contains(tag.type)) {
                    result[tag.type]?.add(tag.name)
                } else {
                    result[tag.type] = mutableListOf(tag.name)
                }
            }
            return result;
        }
    }
}
