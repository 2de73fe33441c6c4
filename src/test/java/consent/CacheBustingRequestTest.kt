/*
 * Loads consent settings from the stub server for two settings IDs and fires a cache-busting
 * analytics request under each. It then reads the server's record of analytics hits. The request
 * reads whatever settings SettingsService holds at that moment, so each load is stored before its
 * request runs. The untracked ID must leave no hit; the tracked one must appear as a JSON object
 * with the settings ID, event value, package name and variant.
 */
package consent

import app.api.LanguageClient
import app.chips.ChipSelectionHandler
import app.consent3.ConsentRepository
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import stub.server.StubServer

class CacheBustingRequestTest {
    @Test
    fun anAnalyticsEventReachesTheAnalyticsServerOnlyWhenTheServersSettingsTrackIt() = runBlocking {
        val base = StubServer.ensureStarted()
        val http = HttpClient()
        // All five domains point at the stub server, so every endpoint the consent code derives
        // resolves to it.
        val urls = ApiUrlProvider(NetworkMode.WORLD, UsercentricsDomains(base, base, base, base, base))
        val core = ChipSelectionHandler(urls, "dk.zenmero", ApiClient(http))
        val repository = ConsentRepository(LanguageClient(http, urls))
        val settings = SettingsService()
        val services = ConsentServices(core, settings, CoroutineRunner(Dispatchers.IO, Dispatchers.IO), Logger())
        // Any event type serves; the first is taken, and its value is what the tracked hit must
        // carry.
        val event = UsercentricsAnalyticsEventType.values().first()
        // A local function, so each call fetches the server's current hit list again.
        fun hits() = http.get("$base/uct/hits", emptyMap()).body

        settings.settings = LoadedSettings(repository.loadSettings("UNTRACKED_SETTINGS_ID", "da"))
        // The request object is invoked as a function, here with no variant.
        CacheBustingRequest(services, event, "UNTRACKED_SETTINGS_ID", null)()
        settings.settings = LoadedSettings(repository.loadSettings("YOUR_USERCENTRICS_SETTINGS_ID", "en"))
        CacheBustingRequest(services, event, "YOUR_USERCENTRICS_SETTINGS_ID", "B")()

        assertFalse(hits().contains("UNTRACKED_SETTINGS_ID"))
        // "r" is the package name given to ChipSelectionHandler and "abv" is the variant "B"
        // passed above.
        assertTrue(hits().contains("""{"sid":"YOUR_USERCENTRICS_SETTINGS_ID","t":"${event.value}","r":"dk.zenmero","abv":"B"}"""))
    }
}
