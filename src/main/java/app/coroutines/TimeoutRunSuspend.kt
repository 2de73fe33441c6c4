/*
 * Wraps a timed block as a suspend function of a scope, so it can be launched like any coroutine
 * body.
 */
package app.coroutines

import app.async.BlockingVal
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * A block run by the consent code's dispatcher under a time limit: its outcome goes to owner's
 * callbacks, and a block still running when timeoutMs has passed is cancelled (a failure).
 */
class TimeoutRunSuspend(
    private val timeoutMs: Long,
    private val runner: CoroutineRunner,
    private val block: suspend CoroutineScope.() -> Any?,
    private val owner: BlockingVal,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // with(runner) brings CoroutineRunner's timeoutRun extension into scope and runs it on the
        // given scope with the stored limit, block and owner.
        with(runner) { scope.timeoutRun(timeoutMs, block, owner) }
    }
}
