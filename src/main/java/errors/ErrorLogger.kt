/*
 * An Rx error consumer that logs each throwable at error level, with its stack trace, under the
 * tag ErrorLogger.
 */
package errors

import android.util.Log
import io.reactivex.rxjava3.functions.Consumer

/** The error handler of a request whose failure only gets logged. */
object ErrorLogger : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        Log.e("ErrorLogger", error.message, error)
    }
}
