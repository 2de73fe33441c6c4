/*
 * RecyclerView adapter for the article page's rows, which sit in the public items list.
 * getItemViewType maps each row's class to a number from ItemViewTypeEnum. onCreateViewHolder
 * turns that number back into an inflated layout and a holder, and onBindViewHolder hands the row
 * at that position to the holder's bind. The adapter sends no change notifications, so callers
 * must notify it after editing items. A row class absent from the mapping yields -1, which ends in
 * the NotImplementedError branch when no enum entry carries that number.
 */
package app.article

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.article.ArticleActions
import user.UserViewModel
import dk.zenmero.R
import dk.zenmero.article.`ArticleAdapter$ItemViewTypeEnum` as ItemViewTypeEnum

class ArticleAdapter(val callbacks: ArticleActions, view: RecyclerView, val userViewModel: UserViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Every adapter method reads this list by position, so its indices are the RecyclerView
     * positions.
     */
    val items = ArrayList<ArticleListItem>()
    var bufferEnabled = true

    // Index of the last item with id 5, or 0 if there is none
    fun findTopIndex(): Int {
        // The scan never stops early, so a later match overwrites an earlier one; an empty list
        // and a match only at index 0 both return 0.
        var result = 0
        items.forEachIndexed { index, item ->
            if (item.viewType == 5) {
                result = index
            }
        }

        return result
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        // The first matching branch wins, so a class extending another listed class takes
        // whichever branch comes first. Example: an ArticleTagsItem at position 3 returns
        // TAGS.num, which onCreateViewHolder turns into an ArticleTagsViewHolder.
        when (item) {
            is ArticleBufferItem -> {
                return ItemViewTypeEnum.BUFFER.num
            }
            is ArticleTopListItem -> {
                return ItemViewTypeEnum.TOP.num
            }
            is ArticleAdItem -> {
                return ItemViewTypeEnum.ADVERTISING.num
            }
            is ArticleAuthorsItem -> {
                return ItemViewTypeEnum.AUTHOR.num
            }
            is ArticleTagsItem -> {
                return ItemViewTypeEnum.TAGS.num
            }
            is WebViewHolder -> {
                return ItemViewTypeEnum.WEB.num
            }
            is TournamentSelectionState -> {
                return ItemViewTypeEnum.HEADER.num
            }
            is CommentViewModel -> {
                return ItemViewTypeEnum.RELATED.num
            }
            is CommentItem -> {
                return ItemViewTypeEnum.COMMENTS.num
            }
            is FetchCommentsItem -> {
                return ItemViewTypeEnum.FETCHCOMMENTS.num
            }
            is TextInputState -> {
                return ItemViewTypeEnum.ARTICLEINPUT.num
            }
            else -> return -1
        }
    }

    /**
     * The cast needs every holder made by onCreateViewHolder to be a BaseArticleViewHolder; bind
     * receives the row itself, not its position.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as BaseArticleViewHolder).bind(items[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val v: RecyclerView.ViewHolder
        val inflater = androidx.appcompat.app.z_2(parent)
        // Each branch pairs one view type with one layout; the integer given to
        // ArticleItemViewHolder differs for each layout and is passed through unchanged.
        if (viewType == ItemViewTypeEnum.BUFFER.num) {
            val view = inflater.n(R.layout.article_buffer_item)
            v = ArticleItemViewHolder(view, 2)
        } else if (viewType == ItemViewTypeEnum.TOP.num) {
            val view = inflater.n(R.layout.article_top_item)
            v = ArticleItemViewHolder(view, 3)
        } else if (viewType == ItemViewTypeEnum.ADVERTISING.num) {
            val view = inflater.n(R.layout.article_advertising_item)
            v = ArticleItemViewHolder(view, 0)
        } else if (viewType == ItemViewTypeEnum.AUTHOR.num) {
            val view = inflater.n(R.layout.article_authors_item)
            v = ArticleItemViewHolder(view, 1)
        } else if (viewType == ItemViewTypeEnum.TAGS.num) {
            val view = inflater.n(R.layout.article_tags_item)
            // The tags holder is the only one that receives the adapter itself.
            v = ArticleTagsViewHolder(this, view)
        } else if (viewType == ItemViewTypeEnum.WEB.num) {
            val view = inflater.n(R.layout.article_web_container_item)
            v = ArticleItemViewHolder(view, 4)
        } else if (viewType == ItemViewTypeEnum.HEADER.num) {
            val view = inflater.n(R.layout.article_header_item)
            // Header, related, comment, fetch-comments and input rows share the generic holder and
            // differ only in layout.
            v = ArticleGenericViewHolder(view)
        } else if (viewType == ItemViewTypeEnum.RELATED.num) {
            val view = inflater.n(R.layout.article_related)
            v = ArticleGenericViewHolder(view)
        } else if (viewType == ItemViewTypeEnum.COMMENTS.num) {
            val view = inflater.n(R.layout.article_comment_item)
            v = ArticleGenericViewHolder(view)
        } else if (viewType == ItemViewTypeEnum.FETCHCOMMENTS.num) {
            val view = inflater.n(R.layout.article_fetch_comments_item)
            v = ArticleGenericViewHolder(view)
        } else if (viewType == ItemViewTypeEnum.ARTICLEINPUT.num) {
            val view = inflater.n(R.layout.article_input_item)
            v = ArticleGenericViewHolder(view)
        } else {
            // Reached for -1 from getItemViewType or for any number that no branch checks.
            throw NotImplementedError("A ViewHolder with the given id ($viewType) is not implemented.")
        }

        return v
    }
}
