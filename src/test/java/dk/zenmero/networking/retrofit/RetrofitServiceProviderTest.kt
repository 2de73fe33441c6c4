/*
 * Logs in through the app's own RetrofitServiceProvider against the stub server, stores the login
 * in AuthStateManager, then loads the profile through the same provider, so the profile call can
 * only succeed if the stored access token goes with it. Both tests start the stub server and set
 * AppContext.context before the first provider call. The second test stores a login whose access
 * token is replaced, so the first profile call is refused, and the provider's refresh path has to
 * write a new access token back while keeping the refresh token unchanged.
 */
package dk.zenmero.networking.retrofit

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.auth.AuthStateManager
import dk.zenmero.AppContext
import dk.zenmero.networking.LoginDTO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The app's own provider reaches the server, and its calls carry the access token the auth state holds. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RetrofitServiceProviderTest {
    @Test
    fun loginThenProfileThroughTheAppsProvider() {
        StubServer.ensureStarted()
        AppContext.context = ApplicationProvider.getApplicationContext()

        // login is a suspend function, so runBlocking is needed to call it from a plain test
        // method.
        val login = runBlocking { RetrofitServiceProvider.authenticationApi.login(LoginDTO(password = "kodeord22", username = "mette")) }
        AuthStateManager.saveLogin(login)

        // blockingGet waits on the RxJava single, so the assertion sees the finished response.
        val profile = RetrofitServiceProvider.userAndForumService.getProfile().blockingGet()
        assertEquals("mette@example.dk", profile.email)
    }

    /** Job 41 through the app's own handler: a refused access token is refreshed and the auth state keeps the new one. */
    @Test
    fun expiredAccessTokenIsRefreshedIntoTheAuthState() {
        StubServer.ensureStarted()
        AppContext.context = ApplicationProvider.getApplicationContext()
        val login = runBlocking { RetrofitServiceProvider.authenticationApi.login(LoginDTO(password = "hemmelig1", username = "jens")) }
        // copy keeps the real refresh token and replaces only the access token, so the refresh
        // that follows can succeed.
        AuthStateManager.saveLogin(login.copy(accessToken = "expired-token"))

        val profile = RetrofitServiceProvider.userAndForumService.getProfile().blockingGet()

        assertEquals("jens", profile.userName)
        // Passing this assertion shows that the refresh wrote its result back into the shared auth
        // state.
        assertNotEquals("expired-token", AuthStateManager.authState.value.accessToken)
        // The refresh changes only the access token, so the refresh token from the login must
        // still be stored.
        assertEquals(login.refreshToken, AuthStateManager.authState.value.refreshToken)
    }
}
