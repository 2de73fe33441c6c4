/*
 * Lets coroutines wait for the first reported remote config result.
 */
package app.analytics

import kotlinx.coroutines.CompletableDeferred

/**
 * Remote config start-up state: initJob completes, successfully or not, once the remote config
 * fetch reports its result.
 */
object AnalyticsLogger {
    val initJob = CompletableDeferred<Boolean>()

    fun reportTaskResult(success: Boolean) {
        // Calls after the first change nothing, because complete ignores them once the deferred is
        // done.
        initJob.complete(success)
    }
}
