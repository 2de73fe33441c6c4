/*
 * Passes through the touch position, progress and swipe edge of a platform BackEvent, a class
 * present from API 34.
 */
package app.backevent

import android.window.BackEvent

/** Reads the platform back event's values for BackEventCompat. */
object BackEventApi {
    fun touchX(backEvent: BackEvent): Float = backEvent.touchX

    fun touchY(backEvent: BackEvent): Float = backEvent.touchY

    fun progress(backEvent: BackEvent): Float = backEvent.progress

    fun swipeEdge(backEvent: BackEvent): Int = backEvent.swipeEdge
}
