package dk.zenmero.forgotpassword

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import dk.zenmero.MainActivity
import dk.zenmero.R
import dk.zenmero.login.LoginBottomDialogFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stub.server.StubServer

/** Job 39: from the login sheet, the forgot-password sheet sends a typed email and shows the confirmation; OK goes back. */
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordBottomDialogFragmentTest {
    @Test
    fun typedEmailIsSentAndConfirmed() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.navHost()!!.navController
        val fragments = { activity.navHost()!!.childFragmentManager.fragments }
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        navController.navigate(R.id.loginDialog)
        idle()
        fragments().filterIsInstance<LoginBottomDialogFragment>().single().binding.titleText.performClick()
        idle()
        assertEquals(R.id.forgotPasswordDialog, navController.currentDestination!!.id)
        val sheet = fragments().filterIsInstance<ForgotPasswordBottomDialogFragment>().single()

        sheet.binding.header.editText.setText("mette@example.dk")
        sheet.binding.footer.button.performClick()
        val until = System.currentTimeMillis() + 5000
        while (ShadowDialog.getLatestDialog() !is AlertDialog && System.currentTimeMillis() < until) {
            // One task at a time: the loading button's spinner keeps scheduling frames.
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(5)
        }

        val confirmation = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(confirmation.findViewById<TextView>(android.R.id.message)!!.text.contains("Tjek din indbakke"))
        confirmation.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.loginDialog, navController.currentDestination!!.id)
    }
}
