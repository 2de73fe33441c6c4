/*
 * A scroll listener that dispatches on kind and casts owner to the fragment that kind expects;
 * each scroll event stores the list's current vertical offset.
 */
package androidx.recyclerview.widget

import app.featured.NewsPagerFragment
import dk.zenmero.news.NewsFragment
import dk.zenmero.matches.MatchesFragment

/**
 * Scroll listeners of the app's lists, one branch per kind.
 */
class v_2(private val owner: Any, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (kind) {
            // Matches list: keeps its scroll offset in the view model, so it comes back with the view.
            1 -> (owner as MatchesFragment).viewModel.progress.set(recyclerView.computeVerticalScrollOffset().toFloat())
            // A news page's list: keeps its offset; once a pending scroll back reaches the top, the
            // page loads its feed for the selection (NewsPagerFragment.scrollToSelected).
            3 -> with(owner as NewsPagerFragment) {
                // The offset counts pixels from the list's top, so 0 means the list is back at the
                // top.
                scrollTarget = recyclerView.computeVerticalScrollOffset()
                // The news screen's header moves up with the list, its chips stop under the toolbar,
                // and the toolbar shows as the header goes.
                (parentFragment as? NewsFragment)?.run {
                    updateHeaderHeight(scrollTarget)
                    getPagerViewModel().headerSettings.get()?.let {
                        // A header whose height has not been set yet counts as fully expanded.
                        val height = it.headerHeight.get() ?: it.maxHeight
                        // The shift is height minus maxHeight; for example a height of 120 with a
                        // maxHeight of 200 moves the header by -80.
                        updateHeaderPosition(height - it.maxHeight)
                        // The value runs from 0 at maxHeight to 1 at minHeight; for example max
                        // 200, min 100 and height 150 give 50 / 100 = 0.5. Equal limits give 1,
                        // which avoids dividing by zero.
                        newsViewModel.observableTag.set(if (it.maxHeight > it.minHeight) (it.maxHeight - height) / (it.maxHeight - it.minHeight).toFloat() else 1f)
                    }
                }
                if (scrollPending && scrollTarget == 0) {
                    // The flag is cleared before applyFilter, so another scroll event at offset 0
                    // does not apply the filter again.
                    scrollPending = false
                    applyFilter()
                }
            }
        }
    }
}
