/*
 * A base activity for in-app updates. On creation it makes sure Google Play services are usable,
 * installs the security provider, and registers the launcher that the update flow reports to. An
 * update check runs on every emission of the view model's updateChecks and on every resume.
 * checkForUpdate asks the Play update manager for the current info and starts an IMMEDIATE update
 * when one is allowed. Every other outcome, failures included, ends with onUpdateCheckFinished.
 * The class casts itself to MainActivity, so any subclass other than MainActivity throws
 * ClassCastException when it reaches those calls.
 */
package app.core

import android.os.Bundle
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.google.android.gms.security.ProviderInstaller
import com.google.android.gms.tasks.Tasks
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import dk.zenmero.MainActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import kotlinx.coroutines.tasks.await
import logging.BundleLogger

abstract class AppUpdateActivity : AppCompatActivity() {
    /**
     * The manager is created only when checkForUpdate first reads value, after the activity
     * exists.
     */
    val appUpdateManager = lazy { AppUpdateManagerFactory.create(this) }
    /**
     * This is assigned in onCreate, which runs before onResume or any updateChecks emission can
     * start a check.
     */
    lateinit var resultLauncher: ActivityResultLauncher<IntentSenderRequest>

    @Suppress("NewApi", "unused_parameter")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val instance = GoogleApiAvailability.getInstance()
        instance.apply {
            // Any result other than SUCCESS triggers makeGooglePlayServicesAvailable. The security
            // provider is installed after that task completes, whatever its outcome, and at once
            // when Play services are available.
            val resultCode = instance.isGooglePlayServicesAvailable(this@AppUpdateActivity)
            // A repair task that fails still completes, so the listener below runs either way.
            val available = if (resultCode != ConnectionResult.SUCCESS) {
                GoogleApiAvailability.getInstance().makeGooglePlayServicesAvailable(this@AppUpdateActivity)
            } else Tasks.forResult<Void>(null)
            available.addOnCompleteListener {
                // Without usable Play services the provider can't be installed; that is
                // logged, not a crash of the app's start.
                try {
                    ProviderInstaller.installIfNeeded(this@AppUpdateActivity)
                } catch (e: GooglePlayServicesNotAvailableException) {
                    BundleLogger.logError(emptyArray<Any?>())
                } catch (e: GooglePlayServicesRepairableException) {
                    BundleLogger.logError(emptyArray<Any?>())
                }
            }
        }
        // The Activity Result API requires this registration before the activity reaches STARTED,
        // which is why it happens in onCreate.
        resultLauncher = registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult()
        ) { result: ActivityResult ->
            DelegatingCallback(this, 0).onActivityResult(result)
        }

        (this as MainActivity).viewModel
            .updateChecks.onEach {
                // Each emission starts a new check. Collection runs in lifecycleScope, so it stops
                // when the activity is destroyed.
                checkForUpdate()
            }.launchIn(lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        // onResume runs each time the activity comes back to the foreground, so the check repeats
        // on every return.
        lifecycleScope.launch {
            checkForUpdate()
        }
    }

    suspend fun checkForUpdate() {
        BundleLogger.logDebug(emptyArray<Any?>())
        val update = try {
            // await suspends until the Play task finishes. A failed task throws here and is
            // handled by the catch below.
            appUpdateManager.value.appUpdateInfo.await()
        } catch (e: Exception) {
            Firebase.crashlytics.recordException(e)

            BundleLogger.logError(emptyArray<Any?>())
            // Something failed with in-app updates
            (this as MainActivity).viewModel.onUpdateCheckFinished()
            return
        }
        try {
            if (update.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
                // Only IMMEDIATE updates are started. An update that allows no immediate flow is
                // logged and ends the check.
                if (update.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    // The result of the update screen comes back through resultLauncher, and this
                    // branch does not call onUpdateCheckFinished itself.
                    appUpdateManager.value.startUpdateFlowForResult(
                        update,
                        resultLauncher,
                        AppUpdateOptions.newBuilder(AppUpdateType.IMMEDIATE).build()
                    )
                } else {
                    BundleLogger.logDebug(emptyArray<Any?>())
                    (this as MainActivity).viewModel.onUpdateCheckFinished()
                }
            } else {
                // This covers every availability other than UPDATE_AVAILABLE, such as
                // UPDATE_NOT_AVAILABLE or an update already in progress.
                BundleLogger.log()

                // No update available
                (this as MainActivity).viewModel.onUpdateCheckFinished()
            }
        } catch (e: Exception) {
            // An exception thrown while reading the info or starting the flow ends the check the
            // same way as a failed fetch.
            Firebase.crashlytics.recordException(e)

            BundleLogger.logError(emptyArray<Any?>())
            // Something failed with in-app updates
            (this as MainActivity).viewModel.onUpdateCheckFinished()
        }
    }
}
