/*
 * On each scroll event the list's total vertical offset, not the step dy, goes to
 * updateHeaderHeight, so the header's size follows the list's absolute position.
 */
package frontpage

import androidx.recyclerview.widget.RecyclerView
import dk.zenmero.news.NewsFragment

/** Shrinks the news screen's header as its list scrolls. */
class HeaderScrollListener(private val fragment: NewsFragment, private val kind: Int) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        fragment.updateHeaderHeight(recyclerView.computeVerticalScrollOffset())
    }
}
