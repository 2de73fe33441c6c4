/*
 * Sends audience events from the application context and reads the resulting hits from the SDK's
 * shared HTTP client. Each hit is checked for host, script id, event type, extra parameters and
 * the no-cookie flag. setUp clears the components singleton and the recorded hits, then sets the
 * config every test relies on; tearDown turns tracking off again. The batching and dropping tests
 * set the manager's sending flag so that events pile up in its queue before any send is scheduled.
 */
package com.gemius.sdk.audience.internal

import android.app.Application
import android.net.Uri
import androidx.test.core.app.ApplicationProvider
import com.gemius.sdk.Config as GemiusConfig
import com.gemius.sdk.audience.AudienceConfig
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent
import com.gemius.sdk.internal.Dependencies
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import android.os.Looper

/** Gemius page views go through the app's AudienceEventManager to the collector (job 47). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AudienceEventManagerTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * A getter, so every read resolves the HTTP client through Dependencies.init again instead of
     * holding one list.
     */
    private val hits get() = Dependencies.init(context).httpClient.hits

    @Before
    fun setUp() {
        // With the singleton cleared, the next getInstance builds a new manager with an empty
        // queue under the config set below.
        AudienceComponents.instance = null
        hits.clear()
        AudienceConfig.instance.hitCollectorHost = Uri.parse("https://gemius.example")
        AudienceConfig.instance.scriptIdentifier = "script"
        AudienceConfig.instance.maxQueueSize = 100
    }

    @After
    fun tearDown() {
        GemiusConfig.setUserTrackingEnabled(false)
    }

    /**
     * The event's own host is set only when one is given; otherwise the hit goes to the configured
     * collector host.
     */
    private fun send(type: BaseEvent.EventType, page: String, host: String? = null) {
        AudienceEvent(context).apply {
            if (host != null) hitCollectorHost = host
            eventType = type
            extraParameters = mapOf("loading_page" to page)
        }.sendEvent()
    }

    /**
     * Polls for up to 5 s, idling the main looper each round. It returns whatever has arrived,
     * which may be fewer hits than count, so callers check the size.
     */
    private fun awaitHits(count: Int): List<Uri> {
        val end = System.currentTimeMillis() + 5000
        while (hits.size < count && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        // The extra pause lets any further hit arrive before the list is read, so a test that
        // expects an exact number also sees a surplus.
        Thread.sleep(100)
        // Each recorded hit is parsed as a Uri so that the host and query parameters can be read.
        return hits.map { Uri.parse(it.toString()) }
    }

    @Test
    fun pageViewReachesTheCollectorWithItsTypeAndParameters() {
        GemiusConfig.setUserTrackingEnabled(true)
        send(BaseEvent.EventType.FULL_PAGEVIEW, "news")

        val hit = awaitHits(1).single()
        assertEquals("gemius.example", hit.host)
        assertEquals("script", hit.getQueryParameter("id"))
        assertEquals("FULL_PAGEVIEW", hit.getQueryParameter("et"))
        assertEquals("news", hit.getQueryParameter("loading_page"))
        // With tracking enabled, the hit carries no nc parameter at all.
        assertNull(hit.getQueryParameter("nc"))
        // A sent event leaves the queue.
        assertEquals(0, AudienceComponents.instance.eventManager.queue.size)
    }

    @Test
    fun withoutTrackingConsentTheHitIsMarkedNoCookie() {
        GemiusConfig.setUserTrackingEnabled(false)
        send(BaseEvent.EventType.PARTIAL_PAGEVIEW, "profile")

        // With tracking off, the same kind of hit carries nc=1.
        assertEquals("1", awaitHits(1).single().getQueryParameter("nc"))
    }

    @Test
    fun queuedEventsForOneHostShareAHitAndAnotherHostStartsANewOne() {
        val manager = AudienceComponents.getInstance(context).eventManager
        // Hold the send until all three are queued, so they are batched as the queue stands.
        manager.sending = true
        send(BaseEvent.EventType.FULL_PAGEVIEW, "a")
        send(BaseEvent.EventType.FULL_PAGEVIEW, "b")
        send(BaseEvent.EventType.FULL_PAGEVIEW, "c", host = "https://other.example")
        manager.sending = false
        // Once the flag is released, this call starts the send of everything queued.
        manager.scheduleSendIfPending(context)

        // Events a and b share the configured host, so they go as one hit with two loading_page
        // values; c names another host and gets a second hit. The hits follow queue order.
        val sent = awaitHits(2)
        assertEquals(2, sent.size)
        assertEquals(listOf("a", "b"), sent[0].getQueryParameters("loading_page"))
        assertEquals("gemius.example", sent[0].host)
        assertEquals(listOf("c"), sent[1].getQueryParameters("loading_page"))
        assertEquals("other.example", sent[1].host)
    }

    @Test
    fun aFullQueueDropsTheOldestEvent() {
        AudienceConfig.instance.maxQueueSize = 2
        val manager = AudienceComponents.getInstance(context).eventManager
        manager.sending = true
        send(BaseEvent.EventType.FULL_PAGEVIEW, "first")
        send(BaseEvent.EventType.FULL_PAGEVIEW, "second")
        send(BaseEvent.EventType.FULL_PAGEVIEW, "third")

        // With room for two events and three queued while sending is held, the first is evicted
        // and the queue keeps second and third in order.
        assertEquals(listOf("second", "third"), manager.queue.map { it.event.extraParameters["loading_page"] })
        manager.sending = false
    }
}
