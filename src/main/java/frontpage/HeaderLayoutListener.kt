/*
 * Both listener roles live in one class, and the host registers it as one or the other. The
 * global-layout role seeds headerOffset once from getHeaderHeight. The layout-change role works
 * out the offset and the first-row top again, then pushes them into the search observable, the
 * pager settings and every page whose view exists.
 */
package frontpage

import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import app.featured.NewsPagerFragment
import dk.zenmero.R
import dk.zenmero.news.NewsFragment

/**
 * Kind 0: once the header is laid out, the news screen's lists start below it. Kind 1 (the list
 * container's layout changes): when the header's height changes after the pages were placed (the
 * login card shows, or goes), the pages' first rows and their chips move to its new bottom edge.
 */
class HeaderLayoutListener(private val fragment: NewsFragment, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener, View.OnLayoutChangeListener {
    override fun onGlobalLayout() {
        // It removes itself first, so only the first global layout is handled.
        fragment.binding.actionBarBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Only until the list container's first layout (NewsLayoutListener) sets headerOffset to
        // its bottom edge, which the news pages' header settings are built from.
        if (fragment.isAdded && fragment.headerOffset == 0) {
            fragment.headerOffset = fragment.getHeaderHeight()
        }
    }

    override fun onLayoutChange(v: View, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        // Only a change in height matters; a move that keeps the height, or a fragment that is no
        // longer added, leaves everything as it is.
        if (bottom - top == oldBottom - oldTop || !fragment.isAdded) return
        val header = fragment.binding.listContainer
        fragment.headerOffset = header.bottom
        // As NewsLayoutListener measures it first: the header and the chips' row.
        val firstRowTop = header.height + fragment.resources.getDimension(R.dimen.list_filter_height).toInt()
        // For example, a 600 px header and a filter row of 48.5 px give 600 + 48 = 648, since
        // toInt truncates the dimension.
        fragment.newsViewModel.observableSearch.set(firstRowTop)
        // With no settings yet, nothing is set; otherwise the header's maximum height follows its
        // new bottom edge.
        fragment.pagerViewModel.settings.get()?.run {
            maxHeight = fragment.headerOffset
            headerHeight.set(maxHeight)
        }
        // The pages made before keep their lists' first rows below the header.
        fragment.childFragmentManager.fragments.filterIsInstance<NewsPagerFragment>().filter { it.view != null }.forEach { page ->
            (page.binding.placeholder.layoutParams as FrameLayout.LayoutParams).topMargin = firstRowTop
            page.binding.placeholder.requestLayout()
            page.newsAdapter.firstItemTopMargin = firstRowTop
            // Rebinding row 0 lets the adapter's first row pick up the new margin.
            page.newsAdapter.notifyItemChanged(0)
        }
    }
}
