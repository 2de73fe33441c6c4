package dk.zenmero.createuser

import android.app.Application
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import dk.zenmero.AppContext
import dk.zenmero.R
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Job 38: the create-user nagging sheet shows through its binding, and its close button closes it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreateUserNaggingDialogFragmentTest {
    @Test
    fun closeButtonClosesTheSheet() {
        AppContext.context = ApplicationProvider.getApplicationContext()
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val sheet = CreateUserNaggingDialogFragment()
        sheet.show(activity.supportFragmentManager, "nagging")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(sheet.dialog!!.isShowing)

        sheet.requireView().findViewById<View>(R.id.btn_close).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertFalse(sheet.dialog?.isShowing == true)
    }
}
