/*
 * Turns the success and failure callbacks of a Usercentrics readiness check into the result of a
 * suspended coroutine. Kind 0 resumes with the ready status. Any other kind logs the error,
 * records it to Crashlytics and resumes with null, which the caller treats as a failed SDK start.
 */
package app.consent

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.usercentrics.sdk.UsercentricsReadyStatus
import app.error.WrappedSdkException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import log.Logger

internal class ConsentResultCallback(
    private val continuation: Continuation<UsercentricsReadyStatus?>,
    private val kind: Int,
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        when (kind) {
            0 -> {
                val status = p1 as UsercentricsReadyStatus
                continuation.resume(status)
            }

            else -> {
                val sdk = p1 as WrappedSdkException
                // A wrapped exception without a cause still gives Crashlytics a throwable to
                // record.
                val ex = sdk.cause
                    ?: RuntimeException("Usercentrics failed with no exception")
                Logger.warn()
                Firebase.crashlytics.recordException(ex)
                continuation.resume(null)
            }
        }
    }
}
