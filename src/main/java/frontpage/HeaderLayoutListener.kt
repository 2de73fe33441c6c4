package frontpage

import android.view.ViewTreeObserver
import dk.zenmero.news.NewsFragment

/** Once the header is laid out, the news screen's lists start below it. */
class HeaderLayoutListener(private val fragment: NewsFragment, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.binding.actionBarBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        // Only until the list container's first layout (NewsLayoutListener) sets headerOffset to
        // its bottom edge, which the news pages' header settings are built from.
        if (fragment.isAdded && fragment.headerOffset == 0) {
            fragment.headerOffset = fragment.getHeaderHeight()
        }
    }
}
