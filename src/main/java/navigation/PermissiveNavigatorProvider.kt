/*
 * Registers the real graph navigator at construction and answers every other navigator name with
 * one shared stub, so inflating a graph never fails on an unknown destination type. The stub only
 * creates plain destinations, and navigating or popping through it throws.
 */
package navigation

import android.os.Bundle
import androidx.navigation.NavDestination
import androidx.navigation.NavGraphNavigator
import androidx.navigation.NavOptions
import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

/**
 * Lets a NavInflater read the navigation graph outside a nav host (to build a deep link): graphs
 * get the real graph navigator, any other kind of destination a navigator that only describes it.
 */
class PermissiveNavigatorProvider : NavigatorProvider() {
    private val destinations = object : Navigator<NavDestination>() {
        override fun createDestination(): NavDestination = NavDestination("permissive")

        override fun navigate(
            destination: NavDestination,
            args: Bundle?,
            navOptions: NavOptions?,
            navigatorExtras: Extras?
        ): NavDestination? = throw IllegalStateException("navigate is not supported")

        override fun popBackStack(): Boolean = throw IllegalStateException("popBackStack is not supported")
    }

    init {
        // Added in init so nested graphs resolve to the real graph navigator before any lookup
        // reaches the fallback.
        addNavigator(NavGraphNavigator(this))
    }

    override fun <T : Navigator<out NavDestination>> getNavigator(name: String): T =
        try {
            // super throws IllegalStateException for a name never added, and that case falls
            // through to the stub.
            super.getNavigator(name)
        } catch (e: IllegalStateException) {
            @Suppress("UNCHECKED_CAST")
            destinations as T
        }
}
