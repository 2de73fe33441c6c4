/*
 * Robolectric tests that register a fresh user on the server through the Retrofit APIs, then drive
 * the app's profile settings to change the password or delete the account. Each test starts with
 * openSettings, which stores the new login in AuthStateManager and navigates to the settings
 * screen. The tests then check results against the server by logging in directly, and read UI
 * state through Robolectric's dialog and toast shadows.
 */
package dk.zenmero.profile

import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import app.auth.AuthStateManager
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.networking.LoginDTO
import dk.zenmero.networking.RegisterUserDTO
import dk.zenmero.networking.retrofit.RetrofitServiceProvider
import dk.zenmero.startApp
import dk.zenmero.tap
import dk.zenmero.waitFor
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException

/** Job 34: from the profile's settings, a new user changes the password, or deletes the account. */
@RunWith(RobolectricTestRunner::class)
class ProfileSettingsFragmentTest {
    /**
     * Built from the first 8 UUID characters, and JUnit makes a new instance per test, so each
     * test registers its own username.
     */
    private val name = "u" + UUID.randomUUID().toString().take(8)

    /**
     * runCatching turns a rejected login into a failure, so the tests can read the HttpException
     * from exceptionOrNull.
     */
    private fun login(password: String) = runCatching {
        runBlocking { RetrofitServiceProvider.authenticationApi.login(LoginDTO(password = password, username = name)) }
    }

    /** The app at the settings of a new user, who logged in. */
    private fun openSettings(): MainActivity {
        val activity = startApp()
        // The account is registered through the API and its result saved as the app's login before
        // the profile tab is tapped, so the profile opens as that user.
        AuthStateManager.saveLogin(runBlocking {
            RetrofitServiceProvider.authenticationApi.registerUser(RegisterUserDTO("$name@example.dk", name, "hemmelig1", "hemmelig1"))
        })
        tap(activity.findViewById(R.id.profileFragment))
        // single() fails unless the nav host holds exactly one fragment.
        val profile = activity.navHost()!!.childFragmentManager.fragments.single() as ProfileFragment
        // The settings button is tapped only after the profile has loaded.
        waitFor { profile.profile != null }
        tap(profile.requireView().findViewById(R.id.profile_settings_background))
        return activity
    }

    @Test
    fun changedPasswordLogsInAndTheOldOneDoesNot() {
        val activity = openSettings()
        val navController = activity.navHost()!!.navController
        tap(activity.findViewById(R.id.profile_settings_change_password))
        assertEquals(R.id.changePasswordFragment, navController.currentDestination!!.id)
        val password = activity.findViewById<EditText>(R.id.new_password)
        val repeat = activity.findViewById<EditText>(R.id.repeat_password)

        password.setText("nytkodeord")
        repeat.setText("andetkodeord")
        tap(activity.findViewById(R.id.save_btn))
        // With a mismatched repeat, saving must leave this error on the repeat field.
        assertEquals(activity.getString(R.string.password_match_validation_error_text), repeat.error)
        repeat.setText("nytkodeord")
        tap(activity.findViewById(R.id.save_btn))
        // Once both fields match, saving returns the app to the settings screen.
        waitFor { navController.currentDestination!!.id == R.id.profilSettingsFragment }

        assertEquals(R.id.profilSettingsFragment, navController.currentDestination!!.id)
        assertTrue(login("nytkodeord").isSuccess)
        // The old password must get a 401; if that login succeeded, the cast of null fails the
        // test.
        assertEquals(401, (login("hemmelig1").exceptionOrNull() as HttpException).code())
    }

    @Test
    fun deletedAccountIsGoneAndTheUserSignedOut() {
        val activity = openSettings()
        // Tapping goBack must open a confirmation AlertDialog, and its positive button confirms
        // the delete.
        tap(activity.findViewById(R.id.goBack))
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        tap(confirm.getButton(AlertDialog.BUTTON_POSITIVE))
        // Deleting must also sign the user out locally.
        waitFor { !AuthStateManager.isLoggedIn() }

        assertFalse(AuthStateManager.isLoggedIn())
        assertEquals(401, (login("hemmelig1").exceptionOrNull() as HttpException).code())
    }

    @Test
    fun failedDeleteSaysSomethingWentWrong() {
        val activity = openSettings()
        // The account is gone at the server already (deleted elsewhere), so the app's delete fails.
        RetrofitServiceProvider.userAndForumService.deleteUser().blockingGet()
        tap(activity.findViewById(R.id.goBack))
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog }
        tap((ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE))
        waitFor { ShadowToast.getTextOfLatestToast() != null }

        // The toast must show the generic error title text.
        assertEquals(activity.getString(R.string.generic_error_title), ShadowToast.getTextOfLatestToast())
    }
}
