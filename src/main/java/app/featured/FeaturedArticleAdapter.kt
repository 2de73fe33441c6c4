/*
 * Shows featured content items in a RecyclerView. onCreateViewHolder inflates
 * featured_article_item through data binding into a FeaturedArticleViewHolder. onBindViewHolder
 * then puts the item at that position into the binding and sends row taps to the listener.
 */
package app.featured

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import app.ui.binding.ErrorStateBinding as FeaturedArticleItemBinding

import dk.zenmero.R

class FeaturedArticleAdapter(
    private val articles: ArrayList<ContentItem>,
    private val listener: FragmentResultHandler
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun getItemCount(): Int {
        return articles.size
    }

    /**
     * The cast assumes each holder came from onCreateViewHolder. The click listener is set again
     * on every bind, so a recycled row reports its current item.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as FeaturedArticleViewHolder).apply {
            val item: ContentItem = articles[position]
            binding.setItem(item)
            binding.root.setOnClickListener {
                listener.onItemClick(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) : RecyclerView.ViewHolder {
        val binding: FeaturedArticleItemBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(parent.context),
                R.layout.featured_article_item,
                parent,
                false)

        return FeaturedArticleViewHolder(binding)
    }
}
