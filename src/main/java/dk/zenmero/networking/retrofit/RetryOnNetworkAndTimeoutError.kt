/*
 * Runs action with a timeout for each attempt and retries through recursion, but only after a
 * timeout or an HTTP 503. Before each retry it waits 125 shl the retry number milliseconds. Any
 * other error, or any error once maxRetries retries are used up, is rethrown.
 */
package dk.zenmero.networking.retrofit

import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout
import logging.BundleLogger
import retrofit2.HttpException

suspend fun <T> retryOnNetworkAndTimeoutError(
    maxRetries: Int = 3,
    retries: Int = 0,
    timeout: Long = 20000L,
    action: suspend () -> T
): T {
    return runCatching {
        BundleLogger.log()
        withTimeout(timeout) {
            action()
        }
    }.getOrElse { error ->
        val retryCount = retries + 1
        // With the default of 3, the fourth failed attempt gives retryCount 4 and rethrows, so
        // there are at most four attempts.
        if (retryCount > maxRetries) {
            throw error
        }
        when (error) {
            is HttpException -> {
                if (error.code() == 503) {
                    // Exponential back-off before the next attempt
                    delay(125L shl retryCount)
                    retryOnNetworkAndTimeoutError(
                        maxRetries = maxRetries,
                        retries = retryCount,
                        timeout = timeout,
                        action = action
                    )
                } else throw error
            }
            is TimeoutCancellationException -> {
                delay(125L shl retryCount)
                retryOnNetworkAndTimeoutError(
                    maxRetries = maxRetries,
                    retries = retryCount,
                    timeout = timeout,
                    action = action
                )
            }
            else -> throw error
        }
    }
}
