/*
 * Test helpers for reaching the news screen and the rows of its pages. startAtNews starts the app
 * and skips onboarding. news finds the one news fragment, and shownPageList finds the selected
 * page's list once it has items. openFromList scrolls that list in small steps until one article's
 * row is fully visible below the header and chips, then taps the first clickable view inside it,
 * which clickable finds. Each lookup that depends on loading goes through waitFor.
 */
package dk.zenmero.news

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.featured.NewsPagerFragment
import app.pager.MediaFragment
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.networking.ArticlelistItem
import dk.zenmero.tap
import dk.zenmero.waitFor
import org.robolectric.Robolectric
import stub.server.StubServer

/** The app started from its manifest and onboarding skipped by a tap: the news front page. */
fun startAtNews(): MainActivity {
    StubServer.ensureStarted()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    tap(activity.findViewById(R.id.skip_button))
    // Returns only once the nav host holds a NewsFragment, so callers can use news() at once.
    waitFor { activity.navHost()!!.childFragmentManager.fragments.any { it is NewsFragment } }
    return activity
}

/**
 * single() fails if the nav host holds no NewsFragment or more than one.
 */
fun MainActivity.news() = navHost()!!.childFragmentManager.fragments.filterIsInstance<NewsFragment>().single()

/** The selected news page's list once it lists the server's articles. */
fun NewsFragment.shownPageList(): RecyclerView {
    // Each try of the waitFor lambda assigns list and returns whether it was found. A page counts
    // only if it is selected, its view exists and its adapter has at least one item.
    var list: RecyclerView? = null
    waitFor {
        list = childFragmentManager.fragments.filterIsInstance<NewsPagerFragment>().firstOrNull { it.isItemSelected() && it.view != null }
            ?.binding?.newsList?.takeIf { (it.adapter?.itemCount ?: 0) > 0 }
        list != null
    }
    return list!!
}

/**
 * Scrolls a news page's [list] as a finger does until the row of the article [id] shows in full below
 * the screen's header and its chips, then taps it.
 */
fun NewsFragment.openFromList(list: RecyclerView, id: Int) {
    val adapter = list.adapter as androidx.paging.PagedListAdapter<*, *>
    // indexOfFirst gives -1 when the article is not in the loaded list. No row is then ever found,
    // and the loop ends in the error below.
    val position = adapter.currentList!!.indexOfFirst { (it as ArticlelistItem?)?.content?.id == id }
    val chips = childFragmentManager.fragments.filterIsInstance<MediaFragment>().single().binding.recycler
    // y coordinate of a view's top edge in window coordinates, so rows, chips and the list can be
    // compared directly.
    fun top(view: View) = IntArray(2).also { view.getLocationInWindow(it) }[1]
    // At most 60 steps of 20 px, up to 1200 px in either direction.
    repeat(60) {
        val row = list.findViewHolderForAdapterPosition(position)?.itemView
        // The row must start at or below the chips' bottom edge and end at or above the list's
        // bottom edge.
        val below = top(chips) + chips.height
        if (row != null && top(row) >= below && top(row) + row.height <= top(list) + list.height) return tap(clickable(row)!!)
        // Up while the row is above the shown part, else down.
        val above = row?.let { top(it) < below } ?: (position < (list.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition())
        list.scrollBy(0, if (above) -20 else 20)
        waitFor { true }
    }
    error("row of article $id not shown")
}

/** The first shown view under [view] that a tap acts on. */
fun clickable(view: View): View? = when {
    !view.isShown -> null
    view.hasOnClickListeners() -> view
    view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { clickable(view.getChildAt(it)) }
    else -> null
}
