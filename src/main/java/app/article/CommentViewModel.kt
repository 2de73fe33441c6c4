package app.article

import androidx.lifecycle.d0_2

/**
 * A related-article row: the article's id, image, headline, text, feature label (subtitle), time,
 * comment count (value), whether a divider follows and whether bottom space ends the list, its URL
 * and the event a click sends this row to.
 */
class CommentViewModel(
    @JvmField val id: Int,
    @JvmField val imageUrl: String,
    @JvmField val title: String,
    @JvmField val text: String,
    @JvmField val subtitle: String,
    @JvmField val date: String,
    @JvmField val value: String,
    @JvmField val showDivider: Boolean,
    @JvmField val showBottomDivider: Boolean,
    @JvmField val url: String,
    @JvmField val clickEvent: d0_2<CommentViewModel>?
) : ArticleListItem(11)
