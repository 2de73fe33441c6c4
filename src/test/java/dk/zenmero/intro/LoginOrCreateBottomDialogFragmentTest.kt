/*
 * Opens the intro sheet once and keeps its fragment. Each child sheet is opened from one of the
 * intro sheet's text views and left by tapping a row in that child's binding. After that, the
 * intro sheet's view is reused for the next tap. The local button() searches that view on each
 * call, so a missing text fails on the !!.
 */
package dk.zenmero.intro

import android.view.View
import android.widget.TextView
import dk.zenmero.R
import dk.zenmero.createuser.CreateUserBottomDialogFragment
import dk.zenmero.find
import dk.zenmero.login.LoginBottomDialogFragment
import dk.zenmero.openIntroSheet
import dk.zenmero.tap
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 35: from the logged-out profile, the login-or-create sheet opens user creation and login, each
 * going back to it, and its close button closes it.
 */
@RunWith(RobolectricTestRunner::class)
class LoginOrCreateBottomDialogFragmentTest {
    @Test
    fun buttonsOpenUserCreationAndLoginAndCloseClosesTheSheet() {
        val (activity, sheet) = openIntroSheet()
        val navController = activity.navHost()!!.navController
        val fragments = { activity.navHost()!!.childFragmentManager.fragments }
        fun button(text: String): View = sheet.requireView().find { it is TextView && it.text == text }!!

        tap(button("Opret"))
        assertEquals(R.id.createUserDialog, navController.currentDestination!!.id)
        // Tapping rowTwo's layout of the create sheet returns to the intro sheet, whose "Log ind"
        // text view is tapped next.
        tap(fragments().filterIsInstance<CreateUserBottomDialogFragment>().single().binding.rowTwo.linearLayout)
        tap(button("Log ind"))
        assertEquals(R.id.loginDialog, navController.currentDestination!!.id)
        tap(fragments().filterIsInstance<LoginBottomDialogFragment>().single().binding.middleField.linearLayout)
        assertEquals(R.id.introDialog, navController.currentDestination!!.id)

        tap(sheet.requireView().findViewById(R.id.close_btn))
        // The return to the profile is waited for rather than read at once, and then asserted.
        waitFor { navController.currentDestination!!.id == R.id.profileFragment }
        assertEquals(R.id.profileFragment, navController.currentDestination!!.id)
    }
}
