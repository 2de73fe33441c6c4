/*
 * Adapts a ready-status Result to two untyped callbacks.
 */
package startup

import app.error.MessageException
import app.error.WrappedSdkException
import com.usercentrics.sdk.UsercentricsReadyStatus

/**
 * What a caller of whenReady hands in: onSuccess gets the ready status, onFailure the
 * WrappedSdkException of a failed initialisation. kind names the caller (5: the consent dialog).
 */
class ReadyCallbacks(
    val kind: Int,
    private val onSuccess: (Any) -> Unit,
    private val onFailure: (Any) -> Unit,
) : (Result<UsercentricsReadyStatus>) -> Unit {
    override fun invoke(result: Result<UsercentricsReadyStatus>) {
        // A MessageException is kept as it is. Any other error is wrapped with its message (empty
        // when null) and its cause, and the wrapper goes to onFailure.
        result.fold(onSuccess) { error ->
            onFailure(WrappedSdkException(error as? MessageException ?: MessageException(error.message ?: "", error)))
        }
    }
}
