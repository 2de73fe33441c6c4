package dk.zenmero.createuser

import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import dk.zenmero.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer

/** Job 37 through the sheet: the typed form is sent, and the server's refusal of a taken username lands on its row. */
@RunWith(RobolectricTestRunner::class)
class CreateUserBottomDialogFragmentTest {
    @Test
    fun takenUsernameIsShownOnItsRow() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val sheet = CreateUserBottomDialogFragment()
        sheet.show(activity.supportFragmentManager, "create")
        shadowOf(Looper.getMainLooper()).idle()

        with(sheet.binding) {
            rowOne.editText.setText("ny2@example.dk")
            rowFive.editText.setText("mette")
            rowThree.editText.setText("langtkodeord")
            rowFour.editText.setText("langtkodeord")
            consentSwitch.isChecked = true
            headerBinding.button.performClick()
        }
        val until = System.currentTimeMillis() + 5000
        while (sheet.binding.rowFive.editText.error == null && System.currentTimeMillis() < until) {
            // One task at a time: the loading button's spinner keeps scheduling frames.
            shadowOf(Looper.getMainLooper()).runOneTask()
            Thread.sleep(5)
        }

        assertEquals("The username is taken", sheet.binding.rowFive.editText.error?.toString())
    }
}
