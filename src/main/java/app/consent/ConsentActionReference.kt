/*
 * A function object with no argument that runs one action chosen by callbackId. It can read a
 * stored consent flag, navigate from a fragment, or close a banner. Before acting, receiver is
 * cast to the type that id expects, so a receiver of another type throws ClassCastException.
 * Consent ids return a Boolean and the others return Unit.
 */
package app.consent

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import app.consent4.BannerController
import app.createuser.ActionCreateUserDialogToFavoritesConfigurationFragment
import dk.zenmero.R
import dk.zenmero.common.SharedPrefKey
import dk.zenmero.createuser.CreateUserBottomDialogFragment
import dk.zenmero.profile.ProfileFragment

class ConsentActionReference(
    private val receiver: Any,
    private val callbackId: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (callbackId) {
            // Ids 0 and 1 never touch receiver. They return true only when the stored value for
            // the key equals true, so a missing value counts as false.
            0 -> return ConsentChecker.isConsentGiven(SharedPrefKey.SHARED_PREFERENCE_GDPR_BRIGHTCOVE_CONSENT_GIVEN_KEY)
            1 -> return ConsentChecker.isConsentGiven(SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY)
            2 -> {
                // Id 2 moves from the create-user dialog to the favorites configuration screen.
                val fragment = receiver as CreateUserBottomDialogFragment
                val action = ActionCreateUserDialogToFavoritesConfigurationFragment()
                fragment.findNavController().navigate(action)
                return Unit
            }

            // Ids 3 to 5 and 7 to 9 (the back-press actions, the details dialog, the SDK's layer view
            // model and copy presenter, the profile's log-out dialog) stand in
            // ConsentActionReferenceParked.kt until their classes build.

            6 -> {
                val adapter = receiver as BannerController
                adapter.close()
                return Unit
            }

            else -> {
                // Every id not matched above, including negative ones, takes this branch and needs
                // a ProfileFragment receiver.
                val fragment = receiver as ProfileFragment
                fragment.findNavController().navigate(ActionOnlyNavDirections(R.id.nav_to_introDialog))
                return Unit
            }
        }
    }
}
