package app.ui2

import app.analytics.AnalyticsLogger
import app.logging.DebugLogger
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.remoteConfig

class MinVersionCheckCoroutine(
    private val host: MainViewModel
) {

    suspend fun check() {
        AnalyticsLogger.initJob.V()

        // Versions are compared as major * 10000 + minor * 100 + patch
        val currentParts = "5.4.1".split(".", "-")
        val currentVersion = com.bumptech.glide.d_2.A(currentParts[0]) * 10000 +
            com.bumptech.glide.d_2.A(currentParts[1]) * 100 +
            com.bumptech.glide.d_2.A(currentParts[2])
        val minValidParts = Firebase.remoteConfig.getString("min_valid_app_version").split(".", "-")
        val minValidVersion = com.bumptech.glide.d_2.A(minValidParts[0]) * 10000 +
            com.bumptech.glide.d_2.A(minValidParts[1]) * 100 +
            com.bumptech.glide.d_2.A(minValidParts[2])

        val isVersionValid =
            minValidVersion <= currentVersion

        DebugLogger.log()

        if (isVersionValid) {
            host.hideLoading()
        } else {
            host.errorMessage.value = true
        }
    }
}
