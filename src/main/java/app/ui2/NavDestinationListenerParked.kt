package app.ui2

import app.consent.ConsentDialogCoroutine
import dk.zenmero.MainActivity
import kotlinx.coroutines.launch

/**
 * NavDestinationListener's consent role: on newsFragment, after selectTab("news"), the consent
 * dialog starts. It moves back into NavDestinationListener once ConsentDialogCoroutine builds.
 */
internal fun NavDestinationListener.startConsentDialog(activity: MainActivity) {
                CoroutineScopes.mainScope.launch {
                    ConsentDialogCoroutine(
                        activity = activity,
                        forcePermanentConsent = false,
                        complianceType = null
                    ).start()
                }
}
