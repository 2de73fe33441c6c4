/*
 * Implements ConsentAnalytics with a track that ignores every event, whatever kind holds.
 */
package callbacks

import com.usercentrics.sdk.UsercentricsAnalyticsEventType
import registry.ConsentAnalytics

/** kind 29: the analytics used while none are set: events are dropped. */
class IndexedAction(val kind: Int) : ConsentAnalytics {
    override fun track(event: UsercentricsAnalyticsEventType) {}
}
