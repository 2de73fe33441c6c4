package androidx.recyclerview.widget

import app.featured.NewsPagerFragment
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
                scrollTarget = recyclerView.computeVerticalScrollOffset()
                if (scrollPending && scrollTarget == 0) {
                    scrollPending = false
                    applyFilter()
                }
            }
        }
    }
}
