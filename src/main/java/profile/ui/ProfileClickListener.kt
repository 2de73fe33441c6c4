/*
 * Routes profile-screen clicks by the integer clickAction fixed at construction. Actions 0 to 2
 * navigate through fragment.navigateIfLoggedIn, and 3 and 4 log a full Gemius page view and then
 * open a link taken from string resources. Action 5 logs the same page view and calls z_2 with the
 * fragment's context, and any other value starts the consent dialog.
 */
package profile.ui

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.constraintlayout.widget.z_2
import app.backevent.TaskRunnable
import app.consent.ConsentDialogCoroutine
import app.ui2.CoroutineScopes
import com.gemius.sdk.audience.BaseEvent
import dk.zenmero.R
import kotlinx.coroutines.launch
import dk.zenmero.profile.ProfileFragment
import tracking.TrackingHelper
import ui.EventParams

class ProfileClickListener(val fragment: ProfileFragment, val clickAction: Int) :
    View.OnClickListener {

    override fun onClick(p0: View?) {
        val eventParams = EventParams.instance
        when (clickAction) {
            0 -> {
                // The settings screen needs the loaded profile as its argument, so this click does
                // nothing while fragment.profile is null.
                fragment.profile?.let {
                    fragment.navigateIfLoggedIn(ProfileToSettingsAction(it))
                }
            }

            1 -> {
                fragment.navigateIfLoggedIn(ProfileToSellaNixAction())
            }

            2 -> {
                fragment.navigateIfLoggedIn(androidx.navigation.ActionOnlyNavDirections(R.id.action_profileFragment_to_profilPushFragment))
            }

            3 -> {
                TrackingHelper.trackGemiusPageView("profile", eventParams, BaseEvent.EventType.FULL_PAGEVIEW)
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.privacy_policy_link))
                    )
                )
            }

            4 -> {
                TrackingHelper.trackGemiusPageView("profile", eventParams, BaseEvent.EventType.FULL_PAGEVIEW)
                fragment.startActivity(
                    Intent(
                        Intent.ACTION_VIEW, Uri.parse(fragment.getString(R.string.terms_link))
                    )
                )
            }

            5 -> {
                TrackingHelper.trackGemiusPageView("profile", eventParams, BaseEvent.EventType.FULL_PAGEVIEW)
                // Skipped when the fragment is detached and has no context.
                fragment.context?.also { context ->
                    z_2(context).l(
                        context, false
                    )
                }
            }

            else -> {
                // loading is raised before the coroutine starts, and this listener never clears
                // it.
                fragment.profileViewModel.loading.set(true)
                ConsentDialogCoroutine(fragment.requireActivity(), true, TaskRunnable(fragment, 10)).also {
                    // The dialog object is itself the coroutine block, launched on
                    // CoroutineScopes.mainScope and built with TaskRunnable(fragment, 10).
                    CoroutineScopes.mainScope.launch(block = it)
                }
            }
        }
    }
}
