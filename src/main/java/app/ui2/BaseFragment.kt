/*
 * Refreshes a screen while it is resumed: for refreshable screens onResume starts a new
 * RetryTimer, and onPause cancels it and drops it.
 */
package app.ui2


/**
 * Base of the screens that refresh live data: while resumed, a RetryTimer calls refresh() every
 * 15 seconds, which loads again when shouldLoad() allows it.
 */
abstract class BaseFragment : app.pager.ViewItem() {

    private var timer: RetryTimer? = null

    abstract fun loadData()

    /** Whether a refresh may load now, e.g. only for today's matches. */
    open fun shouldLoad(): Boolean = true

    /** Whether the screen refreshes itself while it is shown. */
    open fun isRefreshable(): Boolean = true

    /**
     * By default refresh always calls loadData; shouldLoad is not consulted here.
     */
    open fun refresh() {
        loadData()
    }

    /** The name the screen is tracked under. */
    open fun getScreenName(): String = javaClass.simpleName

    /** The screen's tab was tapped again while shown. */
    open fun onReselected() {}

    override fun onResume() {
        super.onResume()
        if (isRefreshable()) {
            timer = RetryTimer(this, 0).also { it.start() }
        }
    }

    override fun onPause() {
        super.onPause()
        // Clearing the field means a later onResume always builds a fresh timer and never reuses
        // the cancelled one.
        timer?.cancel()
        timer = null
    }
}
