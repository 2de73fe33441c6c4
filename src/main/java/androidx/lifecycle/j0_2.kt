/*
 * A runnable that dispatches on kind and casts owner to the screen that kind expects; any other
 * kind does nothing.
 */
package androidx.lifecycle

import app.popup.AspectRatio
import app.popup.TransitionController
import dk.zenmero.matches.MatchesFragment

/**
 * Runnables posted by the app's screens, one branch per kind.
 */
class j0_2(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Consent banner: the animated entry (banner and backdrop fade in).
            16 -> (owner as TransitionController).show(AspectRatio.ONE_BY_ZERO, null)
            // Matches: loading has ended.
            22 -> (owner as MatchesFragment).let {
                it.viewModel.isEmpty.set(false)
                // The spinner is touched only while the fragment has a view, so a runnable firing
                // after the view is gone leaves the binding alone.
                if (it.view != null) it.binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
