package notifications

/**
 * Stand-in for the Snowplow tracker's notification center: the observers a tracker registers
 * (see tracker.Tracker).
 */
object NotificationCenter {
    val observers: MutableList<Any> = java.util.concurrent.CopyOnWriteArrayList()

    fun addObserver(observer: Any) {
        observers.add(observer)
    }

    fun removeObserver(observer: Any) {
        observers.remove(observer)
    }
}
