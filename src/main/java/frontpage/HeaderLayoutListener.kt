package frontpage

import android.view.ViewTreeObserver
import dk.zenmero.news.NewsFragment

/** Once the header is laid out, the news screen's lists start below it. */
class HeaderLayoutListener(private val fragment: NewsFragment, private val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        fragment.binding.actionBarBinding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
        if (fragment.isAdded) {
            fragment.headerOffset = fragment.getHeaderHeight()
        }
    }
}
