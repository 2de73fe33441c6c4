/*
 * Drives the create-user sheet under Robolectric. The test opens the intro sheet, taps its "Opret"
 * text view, then takes the one CreateUserBottomDialogFragment among the nav host's child
 * fragments and fills its rows through the binding. The button's enabled state is checked after
 * each tap on consentSwitch, so the tap order matters. The switch is left ticked before the button
 * is scrolled into view and tapped.
 */
package dk.zenmero.createuser

import android.widget.TextView
import dk.zenmero.find
import dk.zenmero.scrollIntoView
import dk.zenmero.openIntroSheet
import dk.zenmero.tap
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 37 from the logged-out profile's login-or-create sheet: the create button is usable only while
 * the terms are ticked, the typed form is sent, and the server's refusal of a taken username lands
 * on its row.
 */
@RunWith(RobolectricTestRunner::class)
class CreateUserBottomDialogFragmentTest {
    @Test
    fun termsSwitchEnablesTheButtonAndATakenUsernameIsShownOnItsRow() {
        val (activity, intro) = openIntroSheet()
        // This is a lambda, not a value, because the fragment list changes as sheets open and
        // close. Each call reads the current list.
        val fragments = { activity.navHost()!!.childFragmentManager.fragments }
        tap(intro.requireView().find { it is TextView && it.text == "Opret" }!!)
        // single() fails the test if the tap opened no create-user sheet or more than one.
        val sheet = fragments().filterIsInstance<CreateUserBottomDialogFragment>().single()

        with(sheet.binding) {
            rowOne.editText.setText("ny2@example.dk")
            rowFive.editText.setText("mette")
            rowThree.editText.setText("langtkodeord")
            rowFour.editText.setText("langtkodeord")
            assertFalse(headerBinding.button.isEnabled)
            tap(consentSwitch)
            assertTrue(headerBinding.button.isEnabled)
            tap(consentSwitch)
            assertFalse(headerBinding.button.isEnabled)
            tap(consentSwitch)
            scrollIntoView(headerBinding.button)
            tap(headerBinding.button)
            // The error appears only after the server replies, so the test waits for it before
            // reading it.
            waitFor { rowFive.editText.error != null }
            assertEquals("The username is taken", rowFive.editText.error?.toString())
        }
    }
}
