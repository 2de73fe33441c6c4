/*
 * Calls the registration and forgot-password requests directly against the stub server, with the
 * application context set before each test. The tests check what the login state and the answers
 * hold.
 */
package app.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dk.zenmero.AppContext
import dk.zenmero.networking.RegisterUserDTO
import dk.zenmero.networking.RegisterUserPermissionDTO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.HttpException
import stub.server.StubServer

/** Jobs 37 and 39 through the calls the create-user and forgot-password forms make. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AccountCallsTest {
    @Before
    fun start() {
        StubServer.ensureStarted()
        AppContext.context = ApplicationProvider.getApplicationContext()
    }

    @Test
    fun registeredUserIsLoggedIn() = runBlocking {
        val permissions = listOf(RegisterUserPermissionDTO("medielogin", 1, true))
        // The password and its repeat match; the created user is what saveLogin stores.
        val created = registerUserWithRetry(RegisterUserDTO("ny@example.dk", "nybruger", "langtkodeord", "langtkodeord", permissions))
        AuthStateManager.saveLogin(created)
        assertTrue(AuthStateManager.isLoggedIn())
    }

    @Test
    fun forgotPasswordAnswersAKnownEmailAndRefusesAnUnknownOne() = runBlocking {
        // A known address gets an answer whose message names it.
        assertTrue(forgotPasswordRetry("mette@example.dk").message!!.contains("mette@example.dk"))

        val refused = runCatching { forgotPasswordRetry("ingen@example.dk") }.exceptionOrNull()
        // A call that does not throw leaves refused null, and the cast then fails the test.
        assertEquals(404, (refused as HttpException).code())
    }
}
