/*
 * Checks whether the running app version is at least the minimum set in Firebase Remote Config,
 * reading it only after the analytics init job completes. It then either hides the host's loading
 * state or raises its error flag.
 */
package app.ui2

import app.analytics.AnalyticsLogger
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig
import kotlinx.coroutines.CoroutineScope
import logging.BundleLogger

class MinVersionCheckCoroutine(
    private val host: MainViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) = check()

    suspend fun check() {
        AnalyticsLogger.initJob.join()

        // Versions are compared as major * 10000 + minor * 100 + patch
        val currentParts = "5.4.1".split(".", "-")
        // For 5.4.1 this is 5 * 10000 + 4 * 100 + 1 = 50401.
        val currentVersion = currentParts[0].toInt() * 10000 +
            currentParts[1].toInt() * 100 +
            currentParts[2].toInt()
        val minValidParts = Firebase.remoteConfig.getString("min_valid_app_version").split(".", "-")
        // Missing or non-numeric parts count as 0: 5.3 gives 50300. 5.4.1-beta splits into four
        // parts, the extra one is ignored, and it gives 50401.
        val minValidVersion = (minValidParts.getOrNull(0)?.toIntOrNull() ?: 0) * 10000 +
            (minValidParts.getOrNull(1)?.toIntOrNull() ?: 0) * 100 +
            (minValidParts.getOrNull(2)?.toIntOrNull() ?: 0)

        // Equal versions pass.
        val isVersionValid =
            minValidVersion <= currentVersion

        BundleLogger.log()

        if (isVersionValid) {
            host.hideLoading()
        } else {
            host.errorMessage.value = true
        }
    }
}
