/*
 * Refreshes the fragment's views from its view model by mode: mode 0 copies the current page list
 * into both the horizontal list adapter and the pager adapter, any other mode moves the pager to
 * the list view model's current page.
 */
package app.pager

import androidx.databinding.g_2
import androidx.databinding.h_2

class ViewModelListCallback(private val fragment: MediaFragment, private val mode: Int) : g_2() {

    override fun d(propertyId: Int, sender: h_2?) {
        when (mode) {
            0 -> {
                val viewModel = fragment.viewModel
                val pageList = viewModel.pageData.value
                // A null or empty list leaves both adapters with their previous contents.
                if (pageList != null && !pageList.isEmpty()) {
                    val allItems = ArrayList(pageList)
                    val adapter = fragment.horizontalListAdapter
                    adapter.pages.clear()
                    adapter.pages.addAll(allItems)
                    adapter.notifyDataSetChanged()
                    if (!pageList.isEmpty()) {
                        val pager = fragment.viewListPagerAdapter
                        pager.pages.clear()
                        // Clearing itemCache along with pages means nothing held for the old list
                        // survives the refill.
                        pager.itemCache.clear()
                        pager.pages.addAll(pageList)
                        pager.notifyDataSetChanged()
                    }
                }
            }
            else -> {
                val viewModel = fragment.viewModel
                val position = viewModel.listViewModel.currentPage
                // Unlike DelayedScrollTask mode 0, this sets the page at once rather than after a
                // delay.
                fragment.binding.pager.setCurrentItem(position)
            }
        }
    }
}
