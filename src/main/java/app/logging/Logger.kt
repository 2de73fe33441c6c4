/*
 * Passes each message and its optional cause to android.util.Log at the debug, info or error
 * level, always under the tag TAG.
 */
package app.logging

import android.util.Log

/**
 * The consent code's log: debug and error lines under one tag.
 */
class Logger {
    fun debug(message: String, cause: Throwable?) {
        Log.d(TAG, message, cause)
    }

    fun info(message: String, cause: Throwable?) {
        Log.i(TAG, message, cause)
    }

    fun error(message: String, cause: Throwable?) {
        Log.e(TAG, message, cause)
    }

    private companion object {
        const val TAG = "Consent"
    }
}
