/*
 * Goes from the intro sheet to the login sheet, then to the forgot-password sheet by tapping the
 * login sheet's titleText, checking each destination on the nav controller. The confirmation is
 * not a fragment. It is found through ShadowDialog.getLatestDialog, which returns the most
 * recently created dialog, so the wait checks both its type and that it is showing before the
 * cast.
 */
package dk.zenmero.forgotpassword

import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import dk.zenmero.R
import dk.zenmero.find
import dk.zenmero.login.LoginBottomDialogFragment
import dk.zenmero.openIntroSheet
import dk.zenmero.tap
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Job 39: from the login sheet, the forgot-password sheet sends a typed email and shows the confirmation; OK goes back to login. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordBottomDialogFragmentTest {
    @Test
    fun typedEmailIsSentAndConfirmed() {
        val (activity, intro) = openIntroSheet()
        val navController = activity.navHost()!!.navController
        val fragments = { activity.navHost()!!.childFragmentManager.fragments }
        tap(intro.requireView().find { it is TextView && it.text == "Log ind" }!!)
        tap(fragments().filterIsInstance<LoginBottomDialogFragment>().single().binding.titleText)
        assertEquals(R.id.forgotPasswordDialog, navController.currentDestination!!.id)
        val sheet = fragments().filterIsInstance<ForgotPasswordBottomDialogFragment>().single()

        sheet.binding.header.editText.setText("mette@example.dk")
        tap(sheet.binding.footer.button)
        waitFor { ShadowDialog.getLatestDialog() is AlertDialog && ShadowDialog.getLatestDialog().isShowing }

        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        // The message is matched with contains, so text around the phrase can change without
        // failing the test.
        assertTrue(confirmation.findViewById<TextView>(android.R.id.message)!!.text.contains("Tjek din indbakke"))
        // The positive button closes the dialog, and the nav controller is expected back on the
        // login sheet.
        tap(confirmation.getButton(AlertDialog.BUTTON_POSITIVE))
        assertEquals(R.id.loginDialog, navController.currentDestination!!.id)
    }
}
