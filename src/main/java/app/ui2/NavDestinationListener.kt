/*
 * Keeps the main activity's bottom navigation in step with the current destination. Top-level
 * destinations select their tab, the listed detail screens make the bar visible, and every other
 * destination hides it.
 */
package app.ui2

import android.os.Bundle
import android.view.View
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.consent.ConsentDialogCoroutine
import dk.zenmero.MainActivity
import dk.zenmero.R
import kotlinx.coroutines.launch

class NavDestinationListener(
    private val activity: MainActivity
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val id = destination.id

        when (id) {
            // Every arrival at news selects the tab and launches the consent dialog coroutine on
            // the main scope, so the consent check runs again on each return.
            R.id.newsFragment -> {
                activity.selectTab("news")

                CoroutineScopes.mainScope.launch {
                    ConsentDialogCoroutine(
                        activity = activity,
                        forcePermanentConsent = false,
                        complianceType = null
                    ).start()
                }
            }

            R.id.tvGuideFragment,
            R.id.searchDetailsFragment,
            R.id.matchDetailsFragment,
            R.id.tableDetailsFragment,
            R.id.clubFragment,
            R.id.articleFragment,
            R.id.favoritesConfigurationFragment ->
                activity.binding?.bottomNav?.visibility = View.VISIBLE

            // These only select a tab; this listener leaves the bar's visibility unchanged for
            // them.
            R.id.matchesFragment -> activity.selectTab("matches")
            R.id.tablesFragment -> activity.selectTab("tournaments")
            R.id.profileFragment -> activity.selectTab("profile")

            else -> activity.binding?.bottomNav?.visibility = View.GONE
        }
    }
}
