/*
 * Base fragment with default hooks for subclasses. Reload, cache invalidation, the empty-state
 * action, page reselection and player release do nothing, and the top-level and keep-alive flags
 * are true. getFragmentName falls back to getScreenName, which falls back to the class's simple
 * name.
 */
package app.ui2

import androidx.fragment.app.Fragment

/**
 * Base of screens whose data lives in activity-scoped view models; a RetryTimer in mode 1 calls
 * reload().
 */
abstract class ViewModelOwner : Fragment() {
    /**
     * Does nothing unless a subclass overrides it.
     */
    open fun reload() {}

    /** Whether the screen is a tab's first screen. */
    open fun isTopLevel(): Boolean = true

    /** Marks the screen's cached data stale, so the next load fetches it again. */
    open fun invalidateCache() {}

    /** The screen's name in tracking and saved scroll positions. */
    open fun getScreenName(): String = javaClass.simpleName

    /** Called from the screen's empty state action. */
    open fun onEmptyAction() {}

    /** The page's name (a pager's pages). */
    open fun getFragmentName(): String = getScreenName()

    /** The page was chosen again while shown. */
    open fun onPageReselected() {}

    /** Whether the pager keeps the page when it is off screen. */
    open fun shouldKeepAlive(): Boolean = true

    /** The page is no longer shown: release what plays on it. */
    open fun clearPlayer() {}
}
