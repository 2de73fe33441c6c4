/*
 * Navigation actions that leave the profile screen; each one carries only an action id and no
 * arguments.
 */
package dk.zenmero.profile

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import dk.zenmero.R

/**
 * The private constructor leaves the companion's factories as the only way in.
 */
class ProfileFragmentDirections private constructor() {
    companion object {
        fun navToSettings(): NavDirections = ActionOnlyNavDirections(R.id.nav_to_settings)

        fun navToPush(): NavDirections = ActionOnlyNavDirections(R.id.nav_to_push)

        /**
         * This is the same action id that ProfileSettingsFragmentDirections.showDeleteAccount
         * uses.
         */
        fun showDeleteAccount(): NavDirections = ActionOnlyNavDirections(R.id.show_delete_account)

        fun navToPermissions(): NavDirections = ActionOnlyNavDirections(R.id.nav_to_permissions)

        fun navToAbout(): NavDirections = ActionOnlyNavDirections(R.id.nav_to_about)
    }
}
