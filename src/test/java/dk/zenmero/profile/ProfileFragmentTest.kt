package dk.zenmero.profile

import dk.zenmero.waitFor
import android.os.Looper
import android.widget.TextView
import app.auth.AuthStateManager
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.networking.LoginDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 32 (and 40): the profile tab of a logged-in user loads the profile and logs the user out. */
@RunWith(RobolectricTestRunner::class)
class ProfileFragmentTest {
    @Test
    fun loggedInUserSeesTheirProfileAndLogsOut() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        AuthStateManager.saveLogin(runBlocking {
            RetrofitServiceProvider.authenticationApi.login(LoginDTO(password = "kodeord22", username = "mette"))
        })

        activity.navHost()!!.navController.navigate(R.id.profileFragment)
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.navHost()!!.childFragmentManager.fragments.first() as ProfileFragment
        waitFor { fragment.profile != null }

        assertEquals("mette@example.dk", fragment.profile!!.email)
        val logout = fragment.requireView().findViewById<TextView>(R.id.close_button)
        assertEquals(activity.getString(R.string.profile_log_out), logout.text)
        logout.performClick()
        waitFor { !AuthStateManager.isLoggedIn() }
        assertTrue(!AuthStateManager.isLoggedIn())
    }
}
