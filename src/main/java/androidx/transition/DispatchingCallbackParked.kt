/*
 * Handles a reselect of the news tab: when the shown fragment is the news screen it raises that
 * screen's scroll-to-top flag and reports the reselect as handled, and for any other fragment, or
 * null, it returns false.
 */
package androidx.transition

import androidx.fragment.app.Fragment
import featured.ScrollCallback
import dk.zenmero.news.NewsFragment

/**
 * DispatchingCallback's tab reselect step on the news screen, cut unchanged: it moves back into the
 * reselect block's R.id.newsFragment branch (onNavigationItemSelected) once its classes build.
 */
internal object DispatchingCallbackParked {
    fun DispatchingCallback.onNewsReselected(current: Fragment?): Boolean {
                        if (current is NewsFragment) {
                            current.viewModel.scrollToTop.set(true)
                            // The callback is attached after the flag is set.
                            current.viewModel.scrollToTop.addCallback(ScrollCallback(current, 1))
                            // true tells the caller the reselect was consumed.
                            return true
                        }
                        return false
    }
}
