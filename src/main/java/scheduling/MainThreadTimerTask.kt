package scheduling

import android.os.Handler
import java.util.TimerTask

/** A timer task that runs [runnable] on the thread of [handler] (the main thread). */
class MainThreadTimerTask(private val handler: Handler, private val runnable: Runnable) : TimerTask() {
    override fun run() {
        // run is called on the timer's own thread, and posting moves the runnable to the handler's
        // queue.
        handler.post(runnable)
    }
}
