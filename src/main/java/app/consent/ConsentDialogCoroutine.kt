package app.consent

import android.app.Activity
import android.content.Context
import com.usercentrics.sdk.UsercentricsBanner as x0_2
import app.backevent.TaskRunnable
import cmp.BannerResultHandler
import app.consent4.UsercentricsInitializer
import com.usercentrics.sdk.Usercentrics
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.models.settings.PredefinedUIVariant
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import startup.ReadyCallbacks

/**
 * @param showSecondLayer: Should we force the second layer
 * @param onAccepted: A callback to be called after GDPR have been accepted
 **/
internal suspend fun showConsentDialog(
    activity: Activity,
    showSecondLayer: Boolean,
    onAccepted: TaskRunnable?
) {
    // Resumes with null when SDK initialization fails. Nothing is shown in that case.
    val status = suspendCoroutine<UsercentricsReadyStatus?> { continuation ->
        val onSuccess = ConsentResultCallback(continuation, 0)
        val onFailure = ConsentResultCallback(continuation, 1)
        UsercentricsInitializer.instance?.whenReady(ReadyCallbacks(5, onSuccess, onFailure)) ?: continuation.resume(null)
    }
    // CMP_DIALOG_OPEN is set true only on the path that shows the banner. Both other paths clear
    // it.
    if (status == null) {
        // SDK initialization failed
        activity.getSharedPreferences("CreateUserNaggingSharedPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("CMP_DIALOG_OPEN", false).apply()
    } else if (!status.shouldCollectConsent && !showSecondLayer) {
        // No consent needs to be collected and the second layer is not forced -> apply the consents
        activity.getSharedPreferences("CreateUserNaggingSharedPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("CMP_DIALOG_OPEN", false).apply()
        // On this path onAccepted runs directly, after the stored consents are applied. On the
        // banner paths it is handed to PresentationCallbacks instead.
        ConsentHandler.applyConsents(status.consents)
        onAccepted?.invoke()
    } else {
        activity.getSharedPreferences("CreateUserNaggingSharedPrefs", Context.MODE_PRIVATE)
            .edit().putBoolean("CMP_DIALOG_OPEN", true).apply()
        val dialog = x0_2(activity)
        // A forced second layer is shown even when the SDK reports that no consent needs
        // collecting.
        if (showSecondLayer) {
            dialog.c = PresentationCallbacks(activity, onAccepted,0)
            val banner = Usercentrics.getInstance()
            banner.show(PredefinedUIVariant.SECOND_LAYER, BannerResultHandler(dialog, banner, 1))
        } else {
            dialog.c = PresentationCallbacks(activity, onAccepted,1)
            val banner = Usercentrics.getInstance()
            banner.show(null, BannerResultHandler(dialog, banner, 0))
        }
    }
}

/**
 * The consent dialog as its starters run it: start() on the news screen, or as the launch block
 * of the profile's consent settings. complianceType is the onAccepted callback.
 */
class ConsentDialogCoroutine(
    private val activity: Activity,
    private val forcePermanentConsent: Boolean,
    private val complianceType: TaskRunnable?,
) : suspend (CoroutineScope) -> Unit {
    suspend fun start() = showConsentDialog(activity, forcePermanentConsent, complianceType)

    override suspend fun invoke(scope: CoroutineScope) = start()
}
