/*
 * Types credentials into the login sheet's topField and bottomField and taps buttonField. The
 * result is judged in three places: AuthStateManager's logged-in state, the nav controller's
 * destination, and the ProfileFragment's loaded profile and close_button text. The wait succeeds
 * only when the profile is the sole child fragment, so it also covers both sheets having closed.
 */
package dk.zenmero.login

import android.view.View
import android.widget.TextView
import app.auth.AuthStateManager
import dk.zenmero.R
import dk.zenmero.find
import dk.zenmero.profile.ProfileFragment
import dk.zenmero.openIntroSheet
import dk.zenmero.tap
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 36: from the logged-out profile through the login-or-create sheet, typed credentials log the
 * user in; both sheets close and the profile shows the logged-in user.
 */
@RunWith(RobolectricTestRunner::class)
class LoginBottomDialogFragmentTest {
    @Test
    fun typedCredentialsLogInCloseBothSheetsAndTheProfileShowsTheUser() {
        val (activity, intro) = openIntroSheet()
        val navController = activity.navHost()!!.navController
        val fragments = { activity.navHost()!!.childFragmentManager.fragments }
        tap(intro.requireView().find { it is TextView && it.text == "Log ind" }!!)
        val sheet = fragments().filterIsInstance<LoginBottomDialogFragment>().single()

        sheet.binding.topField.editText.setText("mette@example.dk")
        sheet.binding.bottomField.editText.setText("kodeord22")
        tap(sheet.binding.buttonField.button)
        // as? turns any other lone fragment into null, so the wait continues while a sheet is
        // still on top.
        waitFor { (fragments().singleOrNull() as? ProfileFragment)?.profile != null }

        assertTrue(AuthStateManager.isLoggedIn())
        assertEquals(R.id.profileFragment, navController.currentDestination!!.id)
        val profile = fragments().single() as ProfileFragment
        assertEquals("mette@example.dk", profile.profile!!.email)
        // Once logged in, the profile's close_button carries the log-out text, so it reflects the
        // logged-in state.
        assertEquals("Log ud", profile.requireView().findViewById<TextView>(R.id.close_button).text)
    }
}
