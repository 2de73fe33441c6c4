/*
 * Turns the banner's answer into stored per-service preferences and a closed-dialog flag before
 * the caller's follow-up runs.
 */
package app.consent

import android.content.Context
import app.consent4.UserResponse
import com.usercentrics.sdk.UsercentricsServiceConsent

/**
 * The consent banner's answer: the consents the user chose are applied, the dialog is no longer
 * open, then onAccepted runs. kind: 0 the forced second layer, 1 the first layer.
 */
internal class PresentationCallbacks(
    private val context: Context,
    private val onAccepted: (() -> Any?)?,
    val kind: Int,
) : (UserResponse) -> Unit {
    override fun invoke(response: UserResponse) {
        // Consents of any other type are dropped before the per-service preferences are written.
        ConsentHandler.applyConsents(response.consents.filterIsInstance<UsercentricsServiceConsent>())
        // apply() queues the disk write, so onAccepted may run before the flag is on disk. Readers
        // in this process see the new value at once.
        context.getSharedPreferences("CreateUserNaggingSharedPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("CMP_DIALOG_OPEN", false).apply()
        onAccepted?.invoke()
    }
}
