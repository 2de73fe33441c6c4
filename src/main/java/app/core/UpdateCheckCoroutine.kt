package app.core

import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import dk.zenmero.MainActivity
import logging.BundleLogger
import kotlinx.coroutines.tasks.await

/**
 * Resumes an app update that is still in progress; failures are logged and reported to Crashlytics.
 */
internal suspend fun AppUpdateActivity.runUpdateCheck() {
    try {
        // await suspends until the update info task completes. A failed task throws, which lands
        // in the catch.
        val info = appUpdateManager.value.appUpdateInfo.await()
        // 3: an update flow started earlier is still in progress
        if (info.updateAvailability() == 3) {
            (this as MainActivity).viewModel.hideSplash()
            // 1 is AppUpdateType.IMMEDIATE. The flow's result comes back through resultLauncher.
            appUpdateManager.value.startUpdateFlowForResult(info, resultLauncher, AppUpdateOptions.newBuilder(1).build())
        }
    } catch (e: Exception) {
        BundleLogger.logError(emptyArray<Any?>())
        Firebase.crashlytics.recordException(e)
    }
}
