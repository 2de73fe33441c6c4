/*
 * Runs suspending blocks on single-threaded views of two given dispatchers. launchAsync starts a
 * block on the async view and returns a BlockingVal at once, which runSafely later fills with the
 * block's Result; launchMain starts a block on the main view and returns nothing. runSafely also
 * invokes and clears any callbacks registered on the BlockingVal. timeoutRun runs a block through
 * fetchWithDeferred under withTimeout, so the launched job is cancelled once timeoutMs elapses.
 */
package app.coroutines

import app.async.BlockingVal
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

class CoroutineRunner(
    mainDispatcher: CoroutineDispatcher,
    asyncDispatcher: CoroutineDispatcher,
) {
    /**
     * limitedParallelism(1) keeps blocks launched on this view from running in parallel with each
     * other; the async view below works the same way.
     */
    val mainContext: CoroutineDispatcher = mainDispatcher.limitedParallelism(1)
    val asyncContext: CoroutineDispatcher = asyncDispatcher.limitedParallelism(1)

    fun launchAsync(block: suspend CoroutineScope.() -> Any?): BlockingVal {
        val owner = BlockingVal()
        // A new scope is built on every call, so the job has no parent and is not cancelled along
        // with the caller.
        CoroutineScope(asyncContext).launch {
            runSafely(block, owner)
        }
        return owner
    }

    fun launchMain(block: suspend CoroutineScope.() -> Any?) {
        CoroutineScope(mainContext).launch {
            block()
        }
    }

    private suspend fun CoroutineScope.runSafely(
        block: suspend CoroutineScope.() -> Any?,
        owner: BlockingVal,
    ) {
        val result = runCatching { block() }
        // AssertionError escapes the coroutine instead of being recorded; every other Throwable,
        // cancellation included, is kept in the Result.
        result.onFailure { if (it is AssertionError) throw it }
        owner.result = result
        // Each callback is cleared before it runs, so it fires at most once; onFailure runs only
        // for a failed result and onSuccess only for a successful one, possibly with a null value.
        owner.onFailure?.let {
            owner.onFailure = null
            result.onFailure { error -> it(error) }
        }
        owner.onSuccess?.let {
            owner.onSuccess = null
            if (result.isSuccess) {
                it(result.getOrNull())
            }
        }
    }

    // Never resumed by itself: suspends until cancelled, which also cancels the launched job.
    private suspend fun CoroutineScope.fetchWithDeferred(
        block: suspend CoroutineScope.() -> Any?,
        owner: BlockingVal,
    ): Any? = suspendCancellableCoroutine { cont ->
        val deferred = launch {
            runSafely(block, owner)
        }
        cont.invokeOnCancellation {
            deferred.cancel()
        }
    }

    internal suspend fun CoroutineScope.timeoutRun(
        timeoutMs: Long,
        block: suspend CoroutineScope.() -> Any?,
        owner: BlockingVal,
    ) {
        withTimeout(timeoutMs) {
            fetchWithDeferred(block, owner)
        }
    }
}
