/*
 * Smooth scroller whose behaviour is picked by mode: mode 0 centres the target view and scrolls at
 * a density-based speed, mode 1 snaps the target to the top, and any other mode keeps
 * LinearSmoothScroller defaults.
 */
package app.pager

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * Utility class to smooth scroll to the selected position
 */
class CenteringScroller(context: Context, private val mode: Int): LinearSmoothScroller(context) {

    // Mode 0 centers the target view inside the box
    override fun calculateDtToFit(
        viewStart: Int,
        viewEnd: Int,
        boxStart: Int,
        boxEnd: Int,
        snapPreference: Int
    ): Int {
        return when (mode) {
            // Centre-to-centre distance, using integer halves: box 0..1000 and view 1200..1400
            // give 500 - 1300 = -800, moving the view's centre onto 500.
            0 -> boxStart + (boxEnd - boxStart) / 2 - (viewStart + (viewEnd - viewStart) / 2)
            else -> super.calculateDtToFit(viewStart, viewEnd, boxStart, boxEnd, snapPreference)
        }
    }

    override fun getVerticalSnapPreference(): Int {
        return when (mode) {
            1 -> SNAP_TO_START
            else -> super.getVerticalSnapPreference()
        }
    }

    override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
        return when (mode) {
            // At 480 dpi this is 150 / 480 = 0.3125 ms per pixel, so a 1000 px scroll takes about
            // 312 ms.
            0 -> 150.0f / displayMetrics.densityDpi
            else -> super.calculateSpeedPerPixel(displayMetrics)
        }
    }
}
