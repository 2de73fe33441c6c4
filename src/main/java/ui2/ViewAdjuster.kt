package ui2

import android.util.TypedValue
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import dk.zenmero.R

/**
 * Applies a value to [view] depending on [kind]: 0 toggles visibility, 1 sets the height,
 * any other kind sets the height plus the theme's action bar height.
 */
class ViewAdjuster(private val view: View, private val kind: Int) : (Any?) -> Unit {
  override fun invoke(data: Any?) {
    when (kind) {
      0 -> {
        // data must be a Boolean here; any other type, or null, makes this cast throw.
        view.visibility = if (data as Boolean) View.VISIBLE else View.GONE
      }
      1 -> {
        // The params are assigned back rather than only mutated, so the view is laid out again
        // with the new height.
        view.layoutParams = view.layoutParams.apply {
          height = data as Int
        }
      }
      else -> {
        val typedValue = TypedValue()
        // If the attribute doesn't resolve, the offset is 0. Example: data 500 with a 56dp action
        // bar at density 2 gives 500 + 112 = 612 px.
        val actionBarHeight =
          if (view.context.theme.resolveAttribute(R.attr.actionBarSize, typedValue, true)) TypedValue.complexToDimensionPixelSize(
            typedValue.data,
            view.context.resources.displayMetrics
          ) else 0
        // The view's parent must be a ConstraintLayout, or this cast throws.
        view.layoutParams = (view.layoutParams as ConstraintLayout.LayoutParams).apply {
          height = data as Int + actionBarHeight
        }
      }
    }
  }
}
