package app.match

import android.view.View

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.widget.NestedScrollView

/**
 * Mode 0 requires a TableDetailsFragment target, other modes a TablesFragment; the insets path
 * requires a function of Int?. Any other target throws ClassCastException. The scroll modes (its
 * NestedScrollView listener role) stand in FragmentScrollListenerParked.kt until the table
 * screens build.
 */
class FragmentScrollListener(
    val target: Any,
    val mode: Int
) : OnApplyWindowInsetsListener, NestedScrollView.OnScrollChangeListener {
    /**
     * Hands the status bar top inset in pixels to the target, then returns the insets unchanged so
     * child views still receive them.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        (target as (Int?) -> Unit).invoke(
            insets.getInsets(
                WindowInsetsCompat.Type.statusBars()
            ).top
        )
        return insets
    }

    /** The table screens' scroll-depth role; its body (b) waits in FragmentScrollListenerParked.kt. */
    override fun onScrollChange(v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
    }
}
