/*
 * A java.util.TimerTask that invokes the holder's owner lambda on each run, on the timer's thread.
 */
package app.usage

import app.session.SessionHolder

/**
 * A run of the usage tracker's session check, as its timer schedules it.
 */
class TimerTask(private val tracker: SessionHolder) : java.util.TimerTask() {
    override fun run() {
        tracker.owner.invoke()
    }
}
