/*
 * Navigation actions with no arguments from the profile settings screen, to the change-password
 * screen and the delete-account dialog.
 */
package dk.zenmero.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dk.zenmero.R

class ProfileSettingsFragmentDirections private constructor() {
    companion object {
        fun showChangePwd(): NavDirections = ActionOnlyNavDirections(R.id.show_change_pwd)

        fun showDeleteAccount(): NavDirections = ActionOnlyNavDirections(R.id.show_delete_account)
    }
}
