/*
 * Runs one real login through the view model against the stub server, with the application context
 * set first, and checks the refusal it returns and its loading flag.
 */
package app.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dk.zenmero.AppContext
import dk.zenmero.networking.LoginDTO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Job 36's refusal: wrong credentials come back from the login form's view model as one error item with code 401, loading cleared. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {
    @Test
    fun wrongPasswordComesBackAsThe401ErrorItem() = runBlocking {
        StubServer.ensureStarted()
        AppContext.context = ApplicationProvider.getApplicationContext()
        val viewModel = LoginViewModel()

        val refused = viewModel.login(LoginDTO(password = "forkert", username = "jens@example.dk"))
        // single() also fails the test when the refusal holds no error or more than one.
        assertEquals(401, refused.errors!!.single().code)
        // Loading must be back to false once login returns.
        assertFalse(viewModel.loading.get())
    }
}
