/*
 * Logs in through the authentication API against the stub server, calls UserViewModel.logout and
 * checks that AuthStateManager no longer reports a login. AppContext and the Gemius handler are
 * set by hand; @Config gives the test a plain Application.
 */
package user

import android.app.Application
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStateManager
import dk.zenmero.AppContext
import dk.zenmero.networking.LoginDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stub.server.StubServer
import tracking.TrackingHelper
import trackers.GemiusTracker

/** Job 40: logout deletes the device token at the server and clears the stored credentials. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserViewModelTest {
    @Test
    fun logoutSignsOut() {
        StubServer.ensureStarted()
        AppContext.context = ApplicationProvider.getApplicationContext()
        TrackingHelper.gemiusTrackingHandler = GemiusTracker()
        // runBlocking lets the suspending login finish before saveLogin stores its answer, so the
        // test starts logged in.
        AuthStateManager.saveLogin(runBlocking { RetrofitServiceProvider.authenticationApi.login(LoginDTO(password = "hemmelig1", username = "jens")) })
        assertTrue(AuthStateManager.isLoggedIn())

        UserViewModel().logout()

        // Lets work posted to the main looper run and rechecks every 20 ms, for at most 5 s, so a
        // logout that completes after the call returns still counts; if time runs out, the assert
        // fails.
        val until = System.currentTimeMillis() + 5000
        while (AuthStateManager.isLoggedIn() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(AuthStateManager.isLoggedIn())
    }
}
