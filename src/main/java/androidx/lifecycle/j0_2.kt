package androidx.lifecycle

import dk.zenmero.matches.MatchesFragment

/**
 * Runnables posted by the app's screens, one branch per kind.
 */
class j0_2(private val owner: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            // Matches: loading has ended.
            22 -> (owner as MatchesFragment).let {
                it.viewModel.isLoading.set(false)
                if (it.view != null) it.binding.swipeRefresh.isRefreshing = false
            }
        }
    }
}
