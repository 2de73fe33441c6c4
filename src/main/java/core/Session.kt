/*
 * A single ObservableBoolean, starting false, is shared process-wide so data-binding observers see
 * every change.
 */
package core

import androidx.databinding.ObservableBoolean

/**
 * Process-wide session state. state turns true when the app has stayed paused for the full
 * timeout, and the reload that follows sets it back to false.
 */
object Session {
    val state = ObservableBoolean(false)
}
