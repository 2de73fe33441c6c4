/*
 * Turns a tap on a sheet view into one of three steps, picked by an int given at construction.
 */
package intro

import android.view.View
import dk.zenmero.R
import dk.zenmero.intro.LoginOrCreateBottomDialogFragment
import navigation.NavigationHelper

/**
 * The login-or-create sheet's views: 0 (the close view) closes the sheet, 1 (the login button)
 * opens login, 2 (the create button) opens user creation; the shared login cache is kept for the
 * sheet that follows.
 */
class LoginOrCreateClickListener(
    private val fragment: LoginOrCreateBottomDialogFragment,
    private val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        if (action == 0) {
            fragment.dismiss()
            return
        }
        // Set before navigating, so the sheet being left keeps the shared cache for the next one.
        fragment.keepCache = true
        // Every action other than 0 and 1 opens user creation.
        NavigationHelper.findNavController(fragment).navigate(
            if (action == 1) R.id.action_introDialog_to_loginDialog else R.id.action_introDialog_to_createUserDialog
        )
    }
}
