package app.backevent

import android.window.BackEvent

/**
 * Information about a back event.
 */
class BackEventCompat {
    /**
     * X location of the touch point of this event.
     */
    val touchX: Float

    /**
     * Y location of the touch point of this event.
     */
    val touchY: Float

    /**
     * Progress of the back event.
     *
     * @see BackEventApi.progress
     */
    val progress: Float

    /**
     * The edge the back event originated from.
     *
     * @see BackEventApi.swipeEdge
     */
    val swipeEdge: Int

    /**
     * Create a new [BackEventCompat] instance with the given parameters.
     *
     * @param backEvent the [BackEvent]
     */
    constructor(backEvent: BackEvent) {
        // The platform event is read once here. Only these four values are kept, with no reference
        // to backEvent.
        val touchX = BackEventApi.touchX(backEvent)
        val touchY = BackEventApi.touchY(backEvent)
        val progress = BackEventApi.progress(backEvent)
        val swipeEdge = BackEventApi.swipeEdge(backEvent)

        this.touchX = touchX
        this.touchY = touchY
        this.progress = progress
        this.swipeEdge = swipeEdge
    }

    /**
     * For example BackEventCompat{touchX=12.0, touchY=40.5, progress=0.25, swipeEdge=0}.
     */
    override fun toString(): String {
        return "BackEventCompat{" +
            "touchX=" + touchX +
            ", touchY=" + touchY +
            ", progress=" + progress +
            ", swipeEdge=" + swipeEdge +
            '}'
    }
}
