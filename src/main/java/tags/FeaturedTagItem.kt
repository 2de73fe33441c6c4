/*
 * Describes one front page news tab as pager page data and exposes its fields under the names the
 * news page uses.
 */
package tags

import app.featured.NewsPagerFragment
import app.pager.PageData

/**
 * A news page of the front page: the tag it lists (null for the latest news), its label and
 * position. As a page of the header list it opens a [NewsPagerFragment] under its label.
 */
data class FeaturedTagItem(val tagId: String?, val label: String, val position: Int) :
    PageData(NewsPagerFragment::class.java, label) {
    /** The names the news page reads: the tag, the label it is selected by, and its index. */
    val tag: String? get() = tagId
    /**
     * Plain aliases read on each access. Equality and copy use only the three constructor values.
     */
    val filterItem: String get() = label
    val pageIndex: Int get() = position
}
