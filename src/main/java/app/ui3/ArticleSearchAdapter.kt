/*
 * Shows search results in a RecyclerView list with three row kinds: section headers, team results
 * and article rows. getItemViewType picks a view type from the item's class, onCreateViewHolder
 * inflates the matching binding and holder, and onBindViewHolder fills the holder and wires its
 * click to the navigation controller. Rows come from the DiffListAdapter's differ, and each row's
 * stable id comes from its uuid.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.featured.NewsDiffCallback
import app.featured.AssetLoaderFactory
import app.featured.NewsViewHolder as NewsItemViewHolder
import app.paging.DiffListAdapter
import app.search.FourthItemHolder
import app.ui.binding.ArticleListItemBinding
import app.ui.binding.SearchResultItemBinding2 as SearchResultItemBinding
import app.ui.binding.TextCardBinding
import androidx.core.content.ContextCompat
import dk.zenmero.R
import dk.zenmero.networking.ArticlelistItem
import dk.zenmero.networking.SearchResult
import dk.zenmero.news.State
import navigation.NavigationController
import navigation.navigateToArticle
import navigation.navigateToTeam
import navigation.safeNavigate

/**
 * Rows are Identifiable. The init block turns on stable ids, so the RecyclerView keys row views by
 * getItemId.
 */
class ArticleSearchAdapter(private val navController: NavigationController) : DiffListAdapter<Identifiable, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    init {
        var state: State = State.INITIAL_LOAD
        setHasStableIds(true)
    }
    /**
     * A loaded row uses its uuid. For example, an unloaded slot at position 4 gets the id -5.
     */
    override fun getItemId(position: Int): Long {
        // A null item gets a negative id derived from its position.
        return getItem(position)?.uuid?.toLong() ?: -(position + 1L)
    }

    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // Null placeholders, and anything that is neither a header nor a team result, fall to type
        // 3, the article row.
        return when (item) {
           is ArticleSearchResultItemHeader -> 1
            is SearchResult -> 2
            else -> 3
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Together these two flags mark the final row of a section: the end of the list, or the
        // row just before the next header.
        val isLastItem = differ.itemCount == 1 || position == differ.itemCount - 1 // Check if this is the last item
        val isNextHeader = !isLastItem && getItem(position + 1) is ArticleSearchResultItemHeader // Check if next item is a header


        when (holder.itemViewType) {
            1 -> {
                val h = holder as BindingViewHolder
                val header = item as ArticleSearchResultItemHeader
                val text = header.text
                h.binding.setText(text)
            }

            2 -> {
                (holder as FourthItemHolder).let {

                    // The flag is true only when another row of the same section follows. For
                    // example, it is false for the last team before the articles header.
                    val isFirstItem = !isLastItem && !isNextHeader
                    it.binding.setFlag(isFirstItem)
                    holder.itemView.setOnClickListener(object :View.OnClickListener{
                        override fun onClick(v: View?) {

                            // The listener captures the item from this bind, so a recycled holder
                            // navigates to the item it was last bound to.
                            navController.safeNavigate { it.navigateToTeam(item as SearchResult) }
                        }

                    })
                    // The logo is reset on every bind, so no earlier team's image remains on a
                    // recycled holder.
                    it.binding.logoImage.setImageDrawable(ContextCompat.getDrawable(holder.itemView.context, R.drawable.avatar_club))
                    // A null placeholder keeps the reset logo and binds no result.
                    if(item != null)
                        it.binding.setResult(item as SearchResult)
                }
            }

            3 -> {
                (holder as NewsItemViewHolder).let {
                    it.binding.setClickHandler {
                        navController.safeNavigate { it.navigateToArticle(item as? ArticlelistItem) }
                    }
                    // The safe cast passes null for placeholders and for non-article items.
                    it.bind(item as? ArticlelistItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> {
                // Header and article rows are inflated without a parent, while team rows are
                // inflated against parent with attachToRoot false.
                val binding = TextCardBinding.inflate(inflater,null,false)
                BindingViewHolder(binding)
            }
            2 -> FourthItemHolder(SearchResultItemBinding.inflate(LayoutInflater.from(parent.context), parent, false ))
            else -> {
                val binding = ArticleListItemBinding.inflate(inflater,null,false)
                NewsItemViewHolder(binding, null)
            }
        }
    }


    companion object {

        private val DIFF_CALLBACK = NewsDiffCallback(1)

    }

}

/** The article row's click (the binding's article listener) runs [handler]. */
private fun ArticleListItemBinding.setClickHandler(handler: () -> Unit) = setArticle(object : AssetLoaderFactory {
    // The clicked article is ignored; handler already captured the item from bind time.
    override fun openArticle(article: ArticlelistItem) = handler()
})
