/*
 * Writes one fixed warning under the tag Consent and takes no input.
 */
package log

import android.util.Log

/**
 * The warning the consent dialog logs when the consent code failed to start.
 */
object Logger {
    fun warn() {
        Log.w("Consent", "The consent code failed to start")
    }
}
