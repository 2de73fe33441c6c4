/*
 * Supplies a view for a TransitionController, chosen by index.
 */
package app.popup

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

// Extracted lambda from TransitionController
internal class FrameLayoutProvider(val index: Int, val owner: TransitionController) : () -> View {
    override fun invoke(): View = with(owner) {
        // Index 0 builds a new full-size, invisible FrameLayout that wraps the owner's container.
        // The background color is set only when the settings give one. Any other index returns
        // overlayLazy.value, which creates the overlay on first use.
        when (index) {
            0 -> FrameLayout(context).apply {
                visibility = View.INVISIBLE
                layoutParams = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )

                addView(container)
                settings.settings.backgroundColor?.let { setBackgroundColor(it.toInt()) }
            }

            else -> overlayLazy.value
        }
    }
}
