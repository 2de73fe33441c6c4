/*
 * Drops any click that comes within one second of the last click passed on.
 */
package pager

import android.os.SystemClock
import android.view.View

/**
 * Hands a click on to listener unless the previous one came less than a second before, so a
 * double tap acts once.
 */
class SafeClickListener(val listener: View.OnClickListener) : View.OnClickListener {
    private var lastClickTime = 0L

    override fun onClick(view: View) {
        val now = SystemClock.elapsedRealtime()
        // Zero means no click yet, and dropped clicks keep the old time, so of clicks at 5000,
        // 5600 and 6100 ms the first and last pass.
        if (lastClickTime != 0L && now - lastClickTime < 1000L) {
            return
        }
        lastClickTime = now
        listener.onClick(view)
    }
}
