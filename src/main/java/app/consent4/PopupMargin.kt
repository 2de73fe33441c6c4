/*
 * Converts 16dp to pixels for the container's screen density on every call.
 */
package app.consent4

import android.view.View
import app.util.dp

/** The popup banner's margin to the screen's edges: 16dp. */
class PopupMargin(private val container: View) : () -> Int {
    override fun invoke(): Int = dp(16, container.context)
}
