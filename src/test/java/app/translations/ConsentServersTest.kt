/*
 * Starts the consent library with the same options the main activity uses and derives the API base
 * URL from the settings, which must be the stub server's. It then loads Danish translations
 * through the loader, coordinator, repository, API and HTTP client chain. It also fetches the
 * vendor list's raw body through the remote source and decodes it with the shared JSON parser. The
 * second test checks the URL provider's own EU URL when it is given domains it does not use.
 */
package app.translations

import android.app.Application
import androidx.test.core.app.ApplicationProvider
import app.coroutine.VendorListLanguageRequest
import app.http.HttpClient
import app.json.JsonParser
import app.remote.RemoteSource
import app.remote.TranslationApi
import app.resume.Coordinator
import app.repository.TranslationRepository
import app.settings.ApiUrlProvider
import app.vendorlist.VendorListClient
import com.usercentrics.sdk.Usercentrics
import consent.legalbasis.LegalBasisLoader
import com.usercentrics.sdk.UsercentricsDomains
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.models.common.NetworkMode
import com.usercentrics.sdk.models.common.UsercentricsLoggerLevel
import com.usercentrics.tcf.core.model.gvl.VendorList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsentServersTest {
    @Test
    fun translationsAndTheVendorListComeInTheLanguageAskedFor() = runBlocking {
        val server = StubServer.ensureStarted()
        // The options MainActivity starts the consent code with; the setting fills in the domains.
        val options = UsercentricsOptions("YOUR_USERCENTRICS_SETTINGS_ID", "DK", "latest", 10000L, UsercentricsLoggerLevel.NONE, "", false, null, 10000L)
        Usercentrics.initialize(ApplicationProvider.getApplicationContext(), options)
        // The provider is built from two of the options' fields as they stand after initialize;
        // `h!!` throws if initialize left that field null.
        val urls = ApiUrlProvider(options.j_2, options.h!!)
        // The base URL equals the address ensureStarted returned, so every request below reaches
        // the stub server.
        assertEquals(server, urls.baseUrl())

        // The loader sits on top of the whole chain; loadLocalization suspends, hence the
        // runBlocking around the test.
        val texts = LegalBasisLoader(Coordinator(TranslationRepository(TranslationApi(HttpClient(), urls))))
        texts.loadLocalization("da")
        assertEquals("Accepter alle", texts.localization!!.c!!["acceptAll"])

        // The request returns the JSON body as a string; parsing happens separately, with the same
        // serializer the library's model declares.
        val body = RemoteSource(VendorListClient(HttpClient(), urls)).VendorListLanguageRequest("DA")
        val vendorList = JsonParser.json.decodeFromString(VendorList.serializer(), body)
        // vendorIds is compared as a set, so the order in which the server lists vendors does not
        // matter.
        assertEquals(setOf(1, 2, 4), vendorList.vendorIds)
        assertEquals("Opbevaring af og adgang til oplysninger", vendorList.purposes!!["1"])
    }

    @Test
    fun theServersOwnUrlsStayWithoutValidDomains() {
        // A domain set of empty strings plus one plain http entry gives neither of those, but the
        // provider's fixed EU config URL.
        assertEquals("https://config.eu.usercentrics.eu", ApiUrlProvider(NetworkMode.EU, UsercentricsDomains("", "http://x", "", "", "")).baseUrl())
    }
}
