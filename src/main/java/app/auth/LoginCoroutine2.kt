/*
 * Runs one login request through the view model and reacts to the response. Migration flows throw.
 * A response with no errors saves the login, fetches a messaging token if the user is now logged
 * in, and starts the post-login flow. Otherwise each error with a code below 1000 gets its own
 * alert dialog.
 */
package app.auth

import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.gemius.sdk.audience.BaseEvent
import com.google.firebase.messaging.FirebaseMessaging
import dk.zenmero.R
import dk.zenmero.login.LoginBottomDialogFragment
import dk.zenmero.networking.LoginDTO
import app.auth.AuthStateManager.isLoggedIn
import app.auth.AuthStateManager.saveLogin
import app.core.SwitchingCallback
import session.startLoginFlow
import tracking.TrackingHelper.logFirebaseEvent
import tracking.TrackingHelper.trackGemiusPageView

suspend fun LoginBottomDialogFragment.loginCoroutine(loginDto: LoginDTO) {
    val loginResponse = viewModel.login(loginDto)
    // Either migration flow value aborts with an exception before any error handling.
    if(loginResponse.flow == "start_flow_migration" || loginResponse.flow == "start_flow_migration_matched"){
        throw IllegalStateException("Support for migrating users to Medielogin is no longer supported")
    }

    if (loginResponse.errors.isNullOrEmpty()) {
        logFirebaseEvent(null, "sign_in")
        trackGemiusPageView("profile", emptyMap(), BaseEvent.EventType.FULL_PAGEVIEW)
        // saveLogin runs before isLoggedIn, so the check sees the state this response just stored.
        saveLogin(loginResponse)
        if (isLoggedIn()) {
            FirebaseMessaging.getInstance().token.addOnCompleteListener(SwitchingCallback(8))
        }
        // The callback dismisses this login fragment. When it runs is up to startLoginFlow.
        startLoginFlow { dismiss() }
    } else {
        // Items without a code count as 1001 and are not shown
        loginResponse.errors!!
                .filter { (it?.code ?: 1001) < 1000 }
                .forEach {
                    with(AlertDialog.Builder(requireContext()).create()) {
                        // A 401 shows a fixed localized message with no title, hiding the server
                        // text.
                        if (it?.code == 401) {
                            setMessage(getString(R.string.login_validation_error_text))
                        } else {
                            setTitle("${it?.code}")
                            setMessage(it?.message)
                        }
                        // Inside with, dismiss() resolves to the alert dialog, so OK closes only
                        // that alert.
                        setButton(DialogInterface.BUTTON_POSITIVE, "OK") { _, _ -> dismiss() }
                        show()
                    }
                }
    }
}
