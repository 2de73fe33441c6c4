/*
 * Forwards each scroll change of a view to its fragment.
 */
package scroll

import android.view.View
import dk.zenmero.news.NewsFragment

/** Follows the scroll of the news screen's featured strip: the header shrinks with it. */
class NewsScrollChangeListener(private val fragment: NewsFragment, private val kind: Int) : View.OnScrollChangeListener {
    override fun onScrollChange(view: View, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        // Only the vertical offset is passed on, so horizontal scrolling changes nothing.
        fragment.updateHeaderHeight(scrollY)
    }
}
