/*
 * Feeds a ViewPager2 from a mutable list of page data. Each page fragment is created on demand and
 * remembered by its position.
 */
package app.pager

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * The pages of a header list pager: one [ViewItem] per [PageData], made by the page's class and
 * kept in [itemCache] by position while the pages stay the same.
 */
class ViewListPagerAdapter(host: Fragment) : FragmentStateAdapter(host) {
    val pages = mutableListOf<PageData>()
    val itemCache = LinkedHashMap<Int, ViewItem>()

    /** The pages made so far. */
    val list: Collection<ViewItem> get() = itemCache.values

    override fun getItemCount(): Int = pages.size

    /** Ids follow the pages, so a new list of pages makes new fragments. */
    override fun getItemId(position: Int): Long = pages[position].pageDataId.hashCode().toLong()

    /**
     * Must agree with getItemId; otherwise, after a data change, the adapter would drop or keep
     * the wrong fragments.
     */
    override fun containsItem(itemId: Long): Boolean = pages.any { it.pageDataId.hashCode().toLong() == itemId }

    /**
     * When a position is created again later, the new fragment overwrites its cache entry.
     */
    override fun createFragment(position: Int): Fragment =
        ViewItem.create(pages[position]).also { itemCache[position] = it }
}
