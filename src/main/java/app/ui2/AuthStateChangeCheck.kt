/*
 * Compares an old and a new auth state and returns true when they are equal. When they differ and
 * the refresh token went from non-null to null, it also navigates the MainActivity target to the
 * news screen before returning false. Other changes, such as a login, only return false.
 */
package app.ui2

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.NavHostFragment
import app.auth.AuthState
import dk.zenmero.MainActivity
import dk.zenmero.R

/**
 * MainActivity's equivalence for distinct auth states (ArticleLambda's kind 3 before): states are
 * the same when equal, and a logout on the way sends the app back to the news screen.
 */
class AuthStateChangeCheck(val target: Any?) : (AuthState, AuthState) -> Boolean {
    override fun invoke(p1: AuthState, p2: AuthState): Boolean {
        p1 as AuthState
        p2 as AuthState
        // The return value is true when the states are equal.
        val unchanged = p1 == p2
        // Logged out: go back to the news screen
        if (!unchanged && p1.refreshToken != null && p2.refreshToken == null) {
            val action = ActionOnlyNavDirections(R.id.nav_to_newsFragment)
            // target must be a MainActivity whenever such a logout is seen, or this cast throws
            // ClassCastException.
            val activity = target as MainActivity

            // The fragment found by id is used first, with the activity's navHostFragment
            // as the fallback.
            val fragment = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment?
            if (fragment != null)
                NavHostFragment.findNavController(fragment).navigate(action)
            else
                activity.navHost()?.let {
                    // If navHost() returns null, nothing navigates.
                    val navController = NavHostFragment.findNavController(it)
                    navController?.navigate(action)
                }
        }
        return unchanged
    }
}
