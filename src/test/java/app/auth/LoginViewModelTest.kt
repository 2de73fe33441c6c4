package app.auth

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import dk.zenmero.AppContext
import dk.zenmero.networking.LoginDTO
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Job 36: the login form's view model gets tokens for known credentials and a 401 error for wrong ones. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LoginViewModelTest {
    @Test
    fun loginAnswersTokensOrThe401Error() = runBlocking {
        StubServer.ensureStarted()
        AppContext.context = ApplicationProvider.getApplicationContext()
        val viewModel = LoginViewModel()

        val ok = viewModel.login(LoginDTO(password = "hemmelig1", username = "jens@example.dk"))
        assertNull(ok.errors)
        assertNotNull(ok.refreshToken)

        val refused = viewModel.login(LoginDTO(password = "forkert", username = "jens@example.dk"))
        assertEquals(401, refused.errors!!.single().code)
        assertFalse(viewModel.loading.get())
    }
}
