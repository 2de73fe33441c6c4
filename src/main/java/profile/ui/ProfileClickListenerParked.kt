package profile.ui

import app.backevent.TaskRunnable
import app.consent.ConsentDialogCoroutine
import app.ui2.CoroutineScopes
import kotlinx.coroutines.launch

/**
 * ProfileClickListener's consent-settings role (any clickAction other than 0 to 5): the loading
 * flag is set before the consent coroutine is started on the main scope. It moves back into
 * ProfileClickListener once ConsentDialogCoroutine builds.
 */
internal fun ProfileClickListener.openConsentSettings() {
                fragment.profileViewModel.loading.set(true)
                ConsentDialogCoroutine(fragment.requireActivity(), true, TaskRunnable(fragment, 10)).also {
                    CoroutineScopes.mainScope.launch(block = it)
                }
}
