/*
 * Holds one global ConsentAnalytics, null until assigned.
 */
package registry

import com.usercentrics.sdk.UsercentricsAnalyticsEventType

/** The consent analytics the banner reports its events to, once set. */
object AnalyticsRegistry {
    /**
     * Gives Java callers a static getter and setter.
     */
    @JvmStatic
    var analytics: ConsentAnalytics? = null
}

interface ConsentAnalytics {
    fun track(event: UsercentricsAnalyticsEventType)
}
