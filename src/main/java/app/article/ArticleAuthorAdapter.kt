/*
 * Lists author models in a RecyclerView: each row is the article_author_item layout inflated
 * through data binding, held by a BindingViewHolder and given the author at its position.
 */
package app.article

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AuthorCardBaseBinding
import dk.zenmero.R

class ArticleAuthorAdapter(val items: List<AuthorModel>) : RecyclerView.Adapter<BindingViewHolder>() {
    override fun getItemCount() = items.size
    override fun onBindViewHolder(holder: BindingViewHolder, pos: Int) {
        holder.binding.setAuthor(items[pos])
    }
    /**
     * attachToRoot is false because the RecyclerView adds the row to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = DataBindingUtil.inflate<AuthorCardBaseBinding>(LayoutInflater.from(parent.context),
        R.layout.article_author_item, parent, false)
        .let(::BindingViewHolder)
}
