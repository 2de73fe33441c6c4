/*
 * Handles a scroll change by the listener's type: only type 1 acts, refreshing the news view
 * model's scrolling flag from the RecyclerView's current scroll state on every change.
 */
package app.matchdetails.formation

import android.view.View
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import dk.zenmero.news.NewsFragment

/**
 * ScrollListener's type that waits for a class not built yet, cut unchanged: 1 NewsFragment (its
 * view model holds no scrolling flag). It moves back into ScrollListener once it builds.
 */
internal fun ScrollListener.onScrollChangeParked(view : View, scrollX : Int, scrollY : Int, oldScrollX : Int, oldScrollY : Int) {
        when (type) {
            1 -> {
                // For type 1, fragment must be a NewsFragment; otherwise the cast throws
                // ClassCastException.
                val newsFragment : NewsFragment = fragment as NewsFragment
                // The value set is true while the list's scroll state is idle.
                newsFragment.newsViewModel.scrolling.set(
                        newsFragment.binding.recyclerView.scrollState == RecyclerView.SCROLL_STATE_IDLE
                )
            }

        }
}
