/*
 * Starts the consent initializer again and again, each time pointed at either the stub server or a
 * closed local port, and records what its ready callbacks report. Consecutive starts share the
 * app's storage, so each start sees what the earlier ones kept.
 */
package app.consent4

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import com.usercentrics.sdk.UsercentricsDomains
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import dk.zenmero.AppContext
import dk.zenmero.waitFor
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import startup.ReadyCallbacks
import stub.server.StubServer
import java.net.ServerSocket
import java.net.URL
import kotlinx.coroutines.runBlocking

/**
 * The consent initializer's fallbacks: a start whose consent servers can't be reached (online load
 * fails) comes up offline from the settings the last online start kept (with none kept it fails), and
 * decisions the consents server did not get are sent again at the next start, which does not ask again.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UsercentricsInitializerTest {
    private val context = ApplicationProvider.getApplicationContext<Context>().also { AppContext.context = it }

    /** What the consent core tells once initialized from server: its ready status, or the failure. */
    private fun start(server: String): Any? {
        val domains = UsercentricsDomains(server, server, server, server, server)
        UsercentricsInitializer.initialize(
            UsercentricsOptions("YOUR_USERCENTRICS_SETTINGS_ID", "DK", "latest", 10000L, UsercentricsLoggerLevel.NONE, "", false, domains, 10000L),
            context,
        )
        // Both callbacks store their argument, and waitFor polls until one has fired.
        var outcome: Any? = null
        UsercentricsInitializer.instance!!.whenReady(ReadyCallbacks(5, { outcome = it }, { outcome = it }))
        waitFor { outcome != null }
        return outcome
    }

    @Test
    fun unreachableServersFallBackToTheKeptSettings() {
        // Binds a free port and closes it at once, so connections to this address are very likely
        // refused.
        val closed = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
        // Nothing is kept yet, so the failure is reported.
        assertTrue(start(closed) is Throwable)

        assertTrue(start(StubServer.ensureStarted()) is UsercentricsReadyStatus)
        // The closed start now comes up from what the online start kept, and still asks for
        // consent.
        assertTrue((start(closed) as UsercentricsReadyStatus).shouldCollectConsent)
        assertTrue(UsercentricsInitializer.instance!!.settings!!.consentTemplates.isNotEmpty())
    }

    @Test
    fun decisionsTheConsentsServerMissedAreSentAtTheNextStart() {
        val server = StubServer.ensureStarted()
        val closed = "http://127.0.0.1:" + ServerSocket(0).use { it.localPort }
        start(server)
        start(closed)
        val controllerId = UsercentricsInitializer.instance!!.controllerId
        // Accepted while the servers are unreachable, so the consents server does not get the
        // decision yet.
        runBlocking { UsercentricsInitializer.instance!!.acceptAll() }

        // The decision made, the next start does not ask again.
        assertFalse((start(server) as UsercentricsReadyStatus).shouldCollectConsent)
        // The consents server's address for this settings id and controller id.
        val saved = "$server/consents/YOUR_USERCENTRICS_SETTINGS_ID/$controllerId"
        // Polls because the decision is sent after the start; runCatching covers reads that fail
        // before it has arrived.
        waitFor { runCatching { URL(saved).readText() }.getOrNull()?.contains("viafree") == true }
        assertTrue(URL(saved).readText().contains("\"templateId\":\"viafree\",\"status\":true"))
    }
}
