/*
 * Builds the consent core by hand against the stub server, with its settings repository, its
 * location loader and a shared preferences store. It checks that decisions are kept, read back
 * through ConsentChecker and sent to the consents server. status() waits for the core the way the
 * consent dialog does, and answer() runs the app's response callbacks on a user's choice. Every
 * core() call makes a new instance over the same storage, which is how the test plays a later
 * start.
 */
package app.consent4

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.LanguageClient
import app.api.LocationClient
import app.consent5.FlagHolder
import app.coroutine.RemoteDataSource
import app.etags.EtagCache
import app.json.JsonParser
import app.location.LocationLoader
import app.logging.Logger
import app.tcf.ConsentProcessor
import app.vendorlist.VendorListClient
import cache.LocationCache
import dk.zenmero.location.LocationRepository
import kotlinx.coroutines.Dispatchers
import location.LocationManager
import storage.FileStorageImpl
import app.consent.ConsentChecker
import app.consent.ConsentResultCallback
import app.consent.PresentationCallbacks
import app.consent3.ConsentRepository
import app.http.HttpClient
import app.settings.ApiUrlProvider
import com.usercentrics.sdk.UsercentricsDomains
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.UsercentricsUserInteraction
import com.usercentrics.sdk.models.common.NetworkMode
import dk.zenmero.AppContext
import dk.zenmero.common.SharedPrefKey
import kotlinx.coroutines.runBlocking
import kotlin.coroutines.suspendCoroutine
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import startup.ReadyCallbacks
import storage.KeyValueStorage
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentViewModelTest {
    /**
     * also sets AppContext while the first field initializes, before the fields below use the
     * context.
     */
    private val context = ApplicationProvider.getApplicationContext<Context>().also { AppContext.context = it }
    private val storage = KeyValueStorage(context.getSharedPreferences("consent", Context.MODE_PRIVATE))

    /**
     * All five domains are the stub server's address.
     */
    private val urls = StubServer.ensureStarted().let { ApiUrlProvider(NetworkMode.WORLD, UsercentricsDomains(it, it, it, it, it)) }
    private val repository = ConsentRepository(LanguageClient(HttpClient(), urls))
    private val languages = LocationLoader(ConsentProcessor(
        RemoteDataSource(VendorListClient(HttpClient(), urls), JsonParser(), Logger(), EtagCache(FileStorageImpl(context.cacheDir), Dispatchers.IO), FlagHolder()),
        LocationClient(HttpClient(), urls),
        LocationManager(LocationRepository(LocationCache(storage), JsonParser())),
    ))

    // The default language as the app starts the consent code with it ("DK": not a language the settings are served in).
    private fun core() = ConsentViewModel("YOUR_USERCENTRICS_SETTINGS_ID", "DK", repository, storage, languages)

    // As the consent dialog waits for the core.
    private suspend fun ConsentViewModel.status(): UsercentricsReadyStatus = suspendCoroutine<UsercentricsReadyStatus?> {
        // The coroutine stays suspended until one of the two callbacks resumes it; a null result
        // fails at the !!.
        whenReady(ReadyCallbacks(5, ConsentResultCallback(it, 0), ConsentResultCallback(it, 1)))
    }!!

    private fun answer(interaction: UsercentricsUserInteraction, core: ConsentViewModel, consents: List<*>) {
        var accepted = false
        // The callback passed in sets accepted; the assertion proves it ran before the call
        // returned.
        PresentationCallbacks(context, { accepted = true }, 1)(UserResponse(interaction, consents, core.settingsId))
        assertTrue(accepted)
    }

    @Test
    fun firstLayerAcceptAllAndDenyAllAreKeptAndReadBackByTheApp() = runBlocking {
        val core = core()
        // false loads from the servers, unlike the restarted core's load(true); getOrThrow turns a
        // failed load into a test failure.
        core.load(false).getOrThrow()
        assertTrue(core.status().shouldCollectConsent)

        // The consents that acceptAll returns are handed to the response callbacks, which set the
        // app's flags checked next.
        answer(UsercentricsUserInteraction.ACCEPT_ALL, core, core.acceptAll())
        assertTrue(ConsentChecker.isConsentGiven(SharedPrefKey.SHARED_PREFERENCE_GDPR_BRIGHTCOVE_CONSENT_GIVEN_KEY))
        // A later start, offline, finds the decisions: no need to ask again.
        val restarted = core()
        // Same storage, offline load: the decisions come from what the first core kept.
        restarted.load(true).getOrThrow()
        assertFalse(restarted.status().shouldCollectConsent)
        assertTrue(restarted.status().consents.all { it.status })

        answer(UsercentricsUserInteraction.DENY_ALL, restarted, restarted.denyAll())
        assertFalse(ConsentChecker.isConsentGiven(SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY))
        // Only the template ids whose status stays true are compared; after deny all, that is cmp
        // alone.
        assertEquals(listOf("cmp"), restarted.status().consents.filter { it.status }.map { it.templateId })
    }

    @Test
    fun secondLayerSavesEachServicesChoiceHereAndOnTheConsentsServer() = runBlocking {
        val core = core()
        core.load(false).getOrThrow()

        // Viafree is switched on and gemius off, as a user does in the second layer.
        val saved = core.saveDecisions(mapOf("viafree" to true, "gemius" to false))
        answer(UsercentricsUserInteraction.GRANULAR, core, saved)
        assertTrue(ConsentChecker.isConsentGiven(SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY))
        assertFalse(ConsentChecker.isConsentGiven(SharedPrefKey.SHARED_PREFERENCE_GDPR_GEMIUS_CONSENT_GIVEN_KEY))
        assertFalse(core.status().shouldCollectConsent)
        // Reading back from the consents server under the same settings and controller ids gives
        // exactly the saved list.
        assertEquals(saved, repository.fetchConsent(core.settingsId, core.controllerId, null))
    }
}
