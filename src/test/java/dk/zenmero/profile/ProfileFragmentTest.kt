/*
 * Starts the app, stores a login made through the app's provider, then opens the profile tab. The
 * test checks that the profile fragment loads the account's email and that its close button reads
 * as log-out. Tapping that button must sign out of AuthStateManager and bring navigation back to
 * the news fragment. The login is stored before the tab is tapped, so the profile fragment finds a
 * logged-in user when it loads.
 */
package dk.zenmero.profile

import android.widget.TextView
import app.auth.AuthStateManager
import dk.zenmero.R
import dk.zenmero.networking.LoginDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.startApp
import dk.zenmero.tap
import dk.zenmero.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Job 32 (and 40): the profile tab of a logged-in user loads the profile; logging out goes back to the news page. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @Test
    fun loggedInUserSeesTheirProfileAndLogsOut() {
        val activity = startApp()
        AuthStateManager.saveLogin(runBlocking {
            RetrofitServiceProvider.authenticationApi.login(LoginDTO(password = "kodeord22", username = "mette"))
        })
        tap(activity.findViewById(R.id.profileFragment))
        // single() expects the profile fragment to be the nav host's only child after the tab tap.
        val fragment = activity.navHost()!!.childFragmentManager.fragments.single() as ProfileFragment
        // The profile loads asynchronously, so the test waits until the fragment holds it.
        waitFor { fragment.profile != null }

        assertEquals("mette@example.dk", fragment.profile!!.email)
        val logout = fragment.requireView().findViewById<TextView>(R.id.close_button)
        // Checking the text first shows that this button is the log-out action before it is
        // tapped.
        assertEquals(activity.getString(R.string.profile_log_out), logout.text)
        tap(logout)
        // Logging out navigates asynchronously, so the test waits for the news destination before
        // checking the auth state.
        waitFor { activity.navHost()!!.navController.currentDestination!!.id == R.id.newsFragment }
        assertFalse(AuthStateManager.isLoggedIn())
        assertEquals(R.id.newsFragment, activity.navHost()!!.navController.currentDestination!!.id)
    }
}
