package consent

import app.chips.ChipSelectionHandler
import app.consent3.LoadedSettings
import app.consent3.SettingsService
import app.coroutines.CoroutineRunner
import app.http.HttpClient
import app.logging.Logger
import app.network.ApiClient
import app.settings.ApiUrlProvider
import com.usercentrics.sdk.UsercentricsAnalyticsEventType
import com.usercentrics.sdk.UsercentricsDomains
import com.usercentrics.sdk.models.common.NetworkMode
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.server.StubServer

class CacheBustingRequestTest {
    @Test
    fun anAnalyticsEventReachesTheAnalyticsServerOnlyWhenTheSettingsTrackIt() = runBlocking {
        val base = StubServer.ensureStarted()
        val http = HttpClient()
        val core = ChipSelectionHandler(ApiUrlProvider(NetworkMode.WORLD, UsercentricsDomains(base, base, base, base, base)), "dk.zenmero", ApiClient(http))
        val settings = SettingsService()
        val services = ConsentServices(core, settings, CoroutineRunner(Dispatchers.IO, Dispatchers.IO), Logger())
        val event = UsercentricsAnalyticsEventType.values().first()
        fun hits() = http.get("$base/uct/hits", emptyMap()).body

        settings.settings = LoadedSettings(UsercentricsSettings(trackingEnabled = false))
        CacheBustingRequest(services, event, "untracked", null)()
        settings.settings = LoadedSettings(UsercentricsSettings(trackingEnabled = true))
        CacheBustingRequest(services, event, "tracked", "B")()

        assertFalse(hits().contains("untracked"))
        assertTrue(hits().contains("""{"sid":"tracked","t":"${event.value}","r":"dk.zenmero","abv":"B"}"""))
    }
}
