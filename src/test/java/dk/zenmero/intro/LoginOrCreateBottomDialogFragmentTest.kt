package dk.zenmero.intro

import android.os.Looper
import dk.zenmero.MainActivity
import dk.zenmero.R
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stub.server.StubServer
import java.time.Duration

/** Job 35: the login-or-create sheet opens from the app's navigation and its buttons lead to login and to user creation. */
@RunWith(RobolectricTestRunner::class)
class LoginOrCreateBottomDialogFragmentTest {
    @Test
    fun buttonsOpenLoginAndUserCreation() {
        StubServer.ensureStarted()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val navController = activity.navHost()!!.navController
        fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

        navController.navigate(R.id.nav_to_introDialog)
        idle()
        val sheet = activity.navHost()!!.childFragmentManager.fragments.filterIsInstance<LoginOrCreateBottomDialogFragment>().single()
        button(sheet, R.string.login).performClick()
        idle()
        assertEquals(R.id.loginDialog, navController.currentDestination!!.id)

        navController.popBackStack()
        idle()
        button(sheet, R.string.create).performClick()
        idle()
        assertEquals(R.id.createUserDialog, navController.currentDestination!!.id)
    }

    /** The sheet's button that shows the text [textId]. */
    private fun button(sheet: LoginOrCreateBottomDialogFragment, textId: Int): View {
        fun all(v: View): List<View> = if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } + v else listOf(v)
        return all(sheet.requireView()).filterIsInstance<Button>().single { it.text == sheet.getString(textId) }
    }
}
