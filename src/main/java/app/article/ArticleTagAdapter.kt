package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.s_2 as ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.FavoriteItemBinding4 as ArticleTagItemBinding
import app.article.ContentViewHolder as ArticleTagViewHolder
import app.article.ClickHandler as ArticleTagClickListener
import dk.zenmero.R
import user.UserViewModel

class ArticleTagAdapter(
    articleId: String?,
    @JvmField val actions: ArticleActions,
    userViewModel: UserViewModel,
) : RecyclerView.Adapter<ArticleTagViewHolder>() {

    companion object {
        @JvmField
        val viewTypes = listOf(2, 8)

        /** The names of the tags the front page features; an article shows its tags row when it has one. */
        @JvmField
        val featuredTagNames = HashSet<String>()
    }

    val items = ArrayList<ArticleTagItemViewModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleTagViewHolder {
        val _binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            R.layout.article_tag_item,
            parent, false
        )

        // inflate returns null when the layout is not a data binding layout, and then this throws.
        return ArticleTagViewHolder(this, _binding!!)
    }

    override fun onBindViewHolder(holder: ArticleTagViewHolder, position: Int) {
        val item = items[position]
        val binding = holder.binding
        binding.j()
        val tagBinding = binding as ArticleTagItemBinding
        val adapter = holder.owner
        // Listeners are rebuilt on each bind so they hold the item at this position; 0 opens the
        // tag's page, 1 is the follow button.
        tagBinding.tagIndicator.setOnClickListener(ArticleTagClickListener(item, adapter, 0))
        tagBinding.tagBackground.setOnClickListener(ArticleTagClickListener(item, adapter, 1))
        binding.y(item)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Ids equal positions, so they match the same item only while the list is not reordered or
     * shortened.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
