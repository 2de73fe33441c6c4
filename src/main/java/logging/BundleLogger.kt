/*
 * Only the overload that takes one string writes anything, at debug level under the tag Zenmero.
 */
package logging

import android.util.Log

/**
 * The app's debug log. Most of its calls carry no message or arguments to write, so they log nothing.
 */
object BundleLogger {
    fun log() {}

    fun log(message: String) {
        Log.d("Zenmero", message)
    }

    fun error() {}

    /**
     * The overloads that take an array ignore their arguments.
     */
    fun logDebug(args: Array<Any?>) {}

    fun logError(args: Array<Any?>) {}

    fun logWarning(args: Array<Any?>) {}
}
