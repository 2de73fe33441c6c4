package app.util

import android.content.Context
import android.util.TypedValue
import android.view.View

/** value dp in pixels, rounded. */
fun dp(value: Int, context: Context): Int = scaleDp(context, value).toInt()

/** value dp in pixels. */
fun scaleDp(context: Context, value: Int): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), context.resources.displayMetrics)

/** The banner's root view fills the dialog it is set in. */
fun adjustRootView(view: View) {
    view.layoutParams = view.layoutParams?.apply {
        width = android.view.ViewGroup.LayoutParams.MATCH_PARENT
        height = android.view.ViewGroup.LayoutParams.MATCH_PARENT
    }
}
