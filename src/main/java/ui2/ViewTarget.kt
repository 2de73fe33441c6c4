/*
 * Sets only the top padding and keeps the other three sides.
 */
package ui2

import android.view.View

/** Takes the status bar's height (the top inset, in pixels) as the view's top padding. */
class ViewTarget(private val view: View, private val kind: Int) : (Int?) -> Unit {
    override fun invoke(top: Int?) {
        // A null inset sets the top padding to 0.
        view.setPadding(view.paddingLeft, top ?: 0, view.paddingRight, view.paddingBottom)
    }
}
