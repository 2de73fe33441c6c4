/*
 * Decides what a touch does based on mode. Mode 0 needs an ArticlePagerItemFragment and mode 1 a
 * TableDetailsFragment; the casts throw otherwise. In mode 0 with Brightcove consent, the touch is
 * replayed as a new down-up tap at the same point into the overlay and player and is not consumed;
 * without consent it goes to the loading container and is consumed. Mode 1 consumes touches only
 * while the table page is not loading, and other modes never consume.
 */
package app.article

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import dk.zenmero.tabledetails.TableDetailsFragment

@Suppress("unused")
class TouchForwardListener(val fragment: Fragment, val mode: Int) : View.OnTouchListener {
    override fun onTouch(v: View?, e: MotionEvent?): Boolean {
        return when (mode) {
            0 -> (fragment as ArticlePagerItemFragment).run {
                if (hasBrightcoveConsent()) {
                    // Replay the touch as a tap on the overlay and the player
                    val down = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_DOWN,
                        e!!.x, e.y, 1.0f, 1.0f, 0, 1.0f, 1.0f, 0, 0
                    )
                    binding?.overlayView?.dispatchTouchEvent(down)

                    val up = MotionEvent.obtain(
                        SystemClock.uptimeMillis(),
                        SystemClock.uptimeMillis(),
                        MotionEvent.ACTION_UP,
                        e.x, e.y, 1.0f, 1.0f, 0, 1.0f, 1.0f, 0, 0
                    )

                    // Both views get the down event before either gets the up, so each sees a
                    // complete down-up pair.
                    binding?.playerView?.dispatchTouchEvent(down)
                    binding?.overlayView?.dispatchTouchEvent(up)
                    binding?.playerView?.dispatchTouchEvent(up)
                    false
                } else {
                    binding?.loadingContainer?.dispatchTouchEvent(e!!)
                    true
                }
            }
            1 -> !(fragment as TableDetailsFragment).loading
            // The club page's header waits for classes not built yet; it stands in
            // TouchForwardListenerParked.kt.
            else -> false
        }
    }
}
