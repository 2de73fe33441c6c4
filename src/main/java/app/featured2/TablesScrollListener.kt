/*
 * Copies the scroll view's vertical offset into the view model's isEmpty field on every scroll
 * change. When the offset reaches zero while a reset is pending, it clears the flag and calls
 * onScrolledToTop.
 */
package app.featured2

import android.view.ViewTreeObserver
import dk.zenmero.tables.TablesFragment

class TablesScrollListener (val fragment: TablesFragment) : ViewTreeObserver.OnScrollChangedListener {
    override fun onScrollChanged() {
        val scrollY = fragment.binding.scrollView.scrollY
        fragment.viewModel.isEmpty.set(scrollY.toFloat())
        if (scrollY == 0 && fragment.scrollResetPending) {
            fragment.scrollResetPending = false
            fragment.onScrolledToTop()
        }
    }
}
