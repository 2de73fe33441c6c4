/*
 * Reads the activity from AppContext.activityProvider and acts only on true while it is a started
 * MainActivity. It clears the reload flag before touching the screen, and treats the nav host's
 * first child fragment as the shown one.
 */
package callbacks

import androidx.lifecycle.Lifecycle
import androidx.navigation.NavOptions
import app.ui2.ApiRepository
import app.ui2.ViewModelOwner
import dk.zenmero.AppContext
import dk.zenmero.MainActivity
import dk.zenmero.matches.MatchesFragment

/**
 * MainActivity's observer of the reload request ([kind] 6, ApiRepository.isReloading): on true, once
 * the activity is started, the request is reset and the screen the activity shows opens anew in its
 * place, without the data it keeps (the matches' last answer, the tables' cache marked stale), so it
 * loads its data from the server again.
 */
class ObserverCallback(val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        val activity = AppContext.activityProvider?.invoke() as? MainActivity
        // While the activity is in the background the request waits: it takes it when it starts again.
        if (value != true || activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.STARTED) != true) return
        ApiRepository.isReloading.value = false
        val shown = activity.navHost()?.childFragmentManager?.fragments?.firstOrNull()
        (shown as? ViewModelOwner)?.invalidateCache()
        (shown as? MatchesFragment)?.let { it.viewModel.matchesResponse = null }
        // Without a nav controller or back-stack entry the flag stays cleared and the kept data
        // dropped, but no screen is reopened.
        val navController = activity.navHost()?.navController ?: return
        val entry = navController.currentBackStackEntry ?: return
        // Popping up to the same id inclusive replaces the current entry rather than stacking a
        // copy, and its arguments are passed again.
        navController.navigate(entry.destination.id, entry.arguments, NavOptions.Builder().setPopUpTo(entry.destination.id, true).build())
    }
}
