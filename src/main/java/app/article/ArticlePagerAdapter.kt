/*
 * Supplies a state-saving pager with one ArticlePagerItemFragment per pair in fragments; the class
 * never fills that list itself.
 */
package app.article

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.PagerAdapter

class ArticlePagerAdapter(fm: FragmentManager, val firstTitle: String) : FragmentStatePagerAdapter(fm) {
    val fragments = arrayListOf<Pair<Int?, String?>>()
    /** The pages as the pager fills them: each article's id and link. */
    val articleList get() = fragments

    override fun getCount() = fragments.size

    /**
     * POSITION_NONE makes the pager drop and recreate every page on each data change.
     */
    override fun getItemPosition(obj: Any) = PagerAdapter.POSITION_NONE
    /**
     * A null id becomes 0; only position 0 gets firstTitle, and every later page gets the fixed
     * "swipe_next" string.
     */
    override fun getItem(pos: Int) = ArticlePagerItemFragment(fragments[pos].first ?: 0, if (pos == 0) {
        firstTitle
    } else {
        "swipe_next"
    })
}
