/*
 * Four Consumers for RxJava error callbacks, each wrapping the throwable in a one-element array
 * for BundleLogger.logError; they differ only by name.
 */
package app.ui2

import io.reactivex.rxjava3.functions.Consumer
import logging.BundleLogger

/**
 * What a failed request does when nobody waits for its result: it is logged.
 */
object ErrorHandlers {
    val matchDetails = Consumer<Throwable> { BundleLogger.logError(arrayOf(it)) }
    val matches = Consumer<Throwable> { BundleLogger.logError(arrayOf(it)) }
    val deviceToken = Consumer<Throwable> { BundleLogger.logError(arrayOf(it)) }
    val voteError = Consumer<Throwable> { BundleLogger.logError(arrayOf(it)) }
}
