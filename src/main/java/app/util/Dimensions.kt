/*
 * Converts dp to pixels by display density, and makes a view and its ancestors up to the window
 * content fill their parents.
 */
package app.util

import android.content.Context
import android.util.TypedValue
import android.view.View

/** value dp in pixels, rounded. */
fun dp(value: Int, context: Context): Int = scaleDp(context, value).toInt()

/** value dp in pixels. */
fun scaleDp(context: Context, value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics)

/** The banner's root view fills the dialog window it is set in: it and the dialog's panels up to the window content. */
fun adjustRootView(view: View) {
    var current: View? = view
    // The walk stops at android.R.id.content, which keeps its own size, or at a parent that is not
    // a View, such as the view root.
    while (current != null && current.id != android.R.id.content) {
        current.layoutParams = current.layoutParams?.apply {
            width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
            height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        }
        current = current.parent as? View
    }
}
