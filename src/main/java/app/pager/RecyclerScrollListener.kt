/*
 * Watches the list's horizontal scrolling and, once an end item is fully visible, posts a 10 ms
 * delayed jump to that end. needsLoading is the shared guard: it is set before posting and cleared
 * by ScrollToItemTask mode 1 or DelayedScrollTask mode 2 when the jump runs, so at most one jump
 * is pending. Other modes ignore scrolling.
 */
package app.pager

import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView

class RecyclerScrollListener(private val fragment: MediaFragment, private val mode: Int) : RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        when (mode) {
            0 -> {
                // Once either end of the list is fully visible, post one scroll to that end
                if (dx > 0) {
                    val pageDataList = fragment.viewModel!!.pageData.value ?: arrayListOf()
                    if (fragment.layoutManager!!.findLastCompletelyVisibleItemPosition() == pageDataList.lastIndex
                        && !fragment.needsLoading
                    ) {
                        fragment.needsLoading = true
                        Handler(Looper.getMainLooper())
                            .postDelayed(
                                ScrollToItemTask(
                                    fragment,
                                    pageDataList, 1
                                ), 10
                            )
                    }
                }
                // A backward scroll with item 0 fully visible posts the jump to the start; dx of 0
                // triggers neither branch.
                if (dx < 0 && fragment.layoutManager!!.findFirstCompletelyVisibleItemPosition() == 0
                    && !fragment.needsLoading
                ) {
                    fragment.needsLoading = true
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            DelayedScrollTask(
                                fragment,
                                2
                            ), 10
                        )
                }
            }
            else -> Unit
        }
    }
}
