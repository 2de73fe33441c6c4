/*
 * Wraps one login dialog fragment as a no-argument function that always returns that same
 * instance.
 */
package app.auth

import dk.zenmero.login.LoginBottomDialogFragment

class FragmentProvider(private val fragment: LoginBottomDialogFragment) : () -> LoginBottomDialogFragment {
    override fun invoke() = fragment
}
