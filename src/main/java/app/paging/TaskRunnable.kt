package app.paging

import android.widget.ScrollView
import androidx.core.widget.NestedScrollView
import app.match.MatchesAdapter

/**
 * Runs one action on payload, chosen by kind; each kind casts payload to its own type, so a
 * mismatched pair fails with ClassCastException.
 */
class TaskRunnable(
    val payload: Any,
    val kind: Int
) : Runnable {

    override fun run() {
        when (kind) {
            5 -> (payload as MatchesAdapter).state.refreshing.h(true)
            9 -> {
                (payload as NestedScrollView).setSmoothScrollingEnabled(true)
                (payload as NestedScrollView).setVerticalScrollBarEnabled(true)
            }
            10 -> {
                (payload as ScrollView).setSmoothScrollingEnabled(true)
                (payload as ScrollView).setVerticalScrollBarEnabled(true)
            }

            // The other kinds wait for classes not built yet (and the libraries' own kinds: ACRA, Prebid,
            // emoji fonts); they stand in TaskRunnableParked.kt.
            else -> {}
        }
    }
}
