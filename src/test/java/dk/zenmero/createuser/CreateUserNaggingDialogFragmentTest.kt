/*
 * Starts the app and clears the preferences file that the sheet's weekly check uses. It then taps
 * away from the news page and back, so the page resumes and shows the sheet. The sheet is looked
 * up again on each use through a lambda over the nav host's child fragments, because it is created
 * and removed during the test. singleOrNull lets the final wait see its removal as null.
 */
package dk.zenmero.createuser

import android.content.Context
import dk.zenmero.R
import dk.zenmero.startApp
import dk.zenmero.tap
import dk.zenmero.waitFor
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * Job 38: logged out, the news page shows the create-user nagging sheet (once a week) 2.5 s after it
 * resumes; its button opens user creation, and closed again it stays closed.
 */
@RunWith(RobolectricTestRunner::class)
class CreateUserNaggingDialogFragmentTest {
    @Test
    fun newsPageShowsTheSheetWhoseButtonsOpenUserCreationAndClose() {
        val activity = startApp()
        val navController = activity.navHost()!!.navController
        val fragments = { activity.navHost()!!.childFragmentManager.fragments }
        val sheet = { fragments().filterIsInstance<CreateUserNaggingDialogFragment>().singleOrNull() }
        // Not shown this week: back on the news page, the sheet comes.
        activity.getSharedPreferences("CreateUserNaggingSharedPrefs", Context.MODE_PRIVATE).edit().clear().commit()
        tap(activity.findViewById(R.id.profileFragment))
        tap(activity.findViewById(R.id.newsFragment))
        waitFor { sheet()?.dialog?.isShowing == true }

        tap(sheet()!!.requireView().findViewById(R.id.btn_create_user))
        assertEquals(R.id.createUserDialog, navController.currentDestination!!.id)
        // Tapping rowTwo's layout leaves the create-user sheet, and the nagging sheet must still
        // be there for its close button.
        tap(fragments().filterIsInstance<CreateUserBottomDialogFragment>().single().binding.rowTwo.linearLayout)
        tap(sheet()!!.requireView().findViewById(R.id.btn_close))
        waitFor { sheet() == null }
        assertEquals(R.id.newsFragment, navController.currentDestination!!.id)
    }
}
