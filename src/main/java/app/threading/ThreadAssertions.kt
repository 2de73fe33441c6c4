/*
 * Compares the calling thread's Looper with the main Looper; check throws IllegalStateException
 * when they match, and threads without a Looper pass.
 */
package app.threading

import android.os.Looper

/**
 * Checks of the thread the consent code's network requests run on.
 */
object ThreadAssertions {
    /** Throws when called on the main thread, where network I/O is not allowed. */
    @JvmStatic
    fun assertWorkerThread() {
        check(Looper.myLooper() != Looper.getMainLooper()) { "Network request on the main thread" }
    }
}
