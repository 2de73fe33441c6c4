/*
 * Keeps the horizontal list, selected index and list view model in step with the ViewPager2 page.
 * Only mode 0 acts on page selection; in other modes only scroll state changes are forwarded to
 * the article view model, and onPageScrolled does nothing in any mode.
 */
package app.pager

import android.os.Handler
import android.os.Looper
import androidx.viewpager2.widget.ViewPager2

class PageChangeListener(private val fragment: MediaFragment, private val mode: Int) : ViewPager2.OnPageChangeCallback() {

    override fun onPageSelected(position: Int) {
        when (mode) {
            0 -> {
                // skipPageChange makes one selection bypass all syncing: the recycler is instead
                // smooth scrolled to the stored selectedIndex 500 ms later, and the flag is reset
                // so the next selection is handled normally.
                if (fragment.skipPageChange) {
                    Handler().postDelayed(DelayedScrollTask(fragment, 1), 500)
                    fragment.skipPageChange = false
                } else {
                    fragment.viewModel!!.selectedIndex.set(position)
                    // The adapter highlight and the scroll run only for positions the horizontal
                    // list holds.
                    if (position < fragment.horizontalListAdapter!!.pages.size) {
                        val adapter = fragment.horizontalListAdapter
                        adapter.selectedIndex = fragment.viewModel!!.selectedIndex.get()
                        adapter.notifyDataSetChanged()
                        fragment.binding.recycler!!.smoothScrollToPosition(position)
                    }
                    // Position 0 jumps straight to the start; with 10 pages (lastIndex 9),
                    // selecting page 9 posts a task that jumps the recycler to index 9 after 300
                    // ms, after the smooth scroll above has started.
                    if (position == 0) {
                        fragment.binding.recycler!!.scrollToPosition(0)
                    } else {
                        val pageList =
                            fragment.viewModel!!.pageData.value ?: arrayListOf()
                        // Keep the horizontal list on its last item once the pager reaches the end
                        if (position >= pageList.lastIndex) {
                            val handler = Handler(Looper.getMainLooper())
                            handler.postDelayed(
                                ScrollToItemTask(
                                    fragment,
                                    pageList, 0
                                ), 300
                            )
                        }
                    }
                    // Runs on every selection that is not skipped, including positions beyond the
                    // horizontal list.
                    fragment.viewModel!!.listViewModel.setPage(position)
                    fragment.horizontalListAdapter!!.notifyItemChanged(0)
                }
            }
            else -> Unit
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) =
        when (mode) {
            0 -> ignorePage(position)
            else -> ignoreScroll(positionOffset, position, positionOffsetPixels)
        }

    override fun onPageScrollStateChanged(state: Int) = when (mode) {
        0 -> ignorePage(state)
        else -> fragment.viewModel!!.articleViewModel.setScrollState(state)
    }

    private fun ignorePage(page: Int) = Unit

    private fun ignoreScroll(offset: Float, position: Int, offsetInt: Int) = Unit
}
