package tracker

import event.AnalyticsEvent

/**
 * Stand-in for the Snowplow tracker (an analytics collector, not rebuilt here): tracking hands
 * each event to the emitter, which sends nothing and keeps it.
 */
class Tracker(val appId: String?, var emitter: Emitter) {
    val screenViewObserver = Any()
    val lifecycleObserver = Any()
    val installObserver = Any()
    val diagnosticObserver = Any()
    val crashObserver = Any()
    var sessionChecking = true

    fun track(event: AnalyticsEvent) {
        emitter.add(event)
    }

    fun pauseSessionChecking() {
        sessionChecking = false
    }
}

/** Stand-in for the Snowplow emitter: keeps the events meant for its collector endpoint. */
class Emitter(val endpoint: String?) {
    val events: MutableList<AnalyticsEvent> = java.util.concurrent.CopyOnWriteArrayList()
    var running = true

    fun add(event: AnalyticsEvent) {
        if (running) {
            events.add(event)
        }
    }

    fun shutdown() {
        running = false
    }
}
