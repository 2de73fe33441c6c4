package dk.zenmero.login

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.auth.AuthStateManager
import dk.zenmero.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 36 through the login sheet: typed credentials log the user in and the sheet closes. */
@RunWith(RobolectricTestRunner::class)
class LoginBottomDialogFragmentTest {
    @Test
    fun typedCredentialsLogInAndCloseTheSheet() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val sheet = LoginBottomDialogFragment()
        sheet.show(activity.supportFragmentManager, "login")
        shadowOf(Looper.getMainLooper()).idle()
        AuthStateManager.signOut()

        sheet.binding.topField.editText.setText("mette@example.dk")
        sheet.binding.bottomField.editText.setText("kodeord22")
        sheet.binding.buttonField.button.performClick()
        val until = System.currentTimeMillis() + 5000
        while (sheet.dialog?.isShowing == true && System.currentTimeMillis() < until) {
            // One task at a time: the loading button's spinner keeps scheduling frames.
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(5)
        }

        assertTrue(AuthStateManager.isLoggedIn())
        assertFalse(sheet.dialog?.isShowing == true)
    }
}
