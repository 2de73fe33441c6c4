/*
 * Notes the time of each pause and, on resume, calls reset once that gap exceeds
 * getRefreshInterval; the other members are hooks for subclasses.
 */
package base

import android.os.SystemClock
import androidx.fragment.app.Fragment

/**
 * Base of the tab screens: a screen that comes back after more than [getRefreshInterval] in the
 * background starts over through [reset].
 */
abstract class BaseFragment : Fragment() {
    /**
     * 0 means no pause was recorded, so the first onResume never resets.
     */
    private var pausedAt = 0L

    /** Whether the screen's pages can be swiped. */
    open fun isPagerEnabled(): Boolean = true

    /** The screen's name in tracking. */
    abstract fun getTrackingName(): String

    /** Called when the screen's page is no longer shown. */
    open fun onPageHidden() {
    }

    /** Starts the screen over with fresh data. */
    open fun reset() {
    }

    /** How long the screen may stay in the background before it starts over, in milliseconds. */
    open fun getRefreshInterval(): Long = Long.MAX_VALUE

    override fun onPause() {
        super.onPause()
        pausedAt = SystemClock.elapsedRealtime()
    }

    override fun onResume() {
        super.onResume()
        val paused = pausedAt
        pausedAt = 0L
        // Example: with an interval of 60000, a pause 61000 ms earlier resets; the default
        // Long.MAX_VALUE never does.
        if (paused != 0L && SystemClock.elapsedRealtime() - paused > getRefreshInterval()) {
            reset()
        }
    }
}
