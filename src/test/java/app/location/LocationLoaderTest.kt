/*
 * Builds a location loader on the vendor list source, the location client and a location manager
 * over the consent preferences, all pointed at the stub server. It loads the location for one
 * settings id with language da. It checks the languages and country returned, the JSON cached in
 * preferences, and that a new manager over the same storage can load the cached location.
 */
package app.location

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.api.LocationClient
import app.consent5.FlagHolder
import app.coroutine.RemoteDataSource
import app.etags.EtagCache
import app.http.HttpClient
import app.json.JsonParser
import app.logging.Logger
import app.settings.ApiUrlProvider
import app.tcf.ConsentProcessor
import app.vendorlist.VendorListClient
import cache.LocationCache
import com.usercentrics.sdk.UsercentricsDomains
import com.usercentrics.sdk.models.common.NetworkMode
import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import dk.zenmero.location.LocationRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import location.LocationManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.FileStorageImpl
import storage.KeyValueStorage
import stub.server.StubServer

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationLoaderTest {
    @Test
    fun languagesAndTheServersLocationAreLoadedAndTheLocationIsCached() = runBlocking {
        val base = StubServer.ensureStarted()
        val urls = ApiUrlProvider(NetworkMode.WORLD, UsercentricsDomains(base, base, base, base, base))
        val context = ApplicationProvider.getApplicationContext<Context>()
        // Both manager instances use this same preferences file, so the second can read what the
        // first stored.
        val storage = KeyValueStorage(context.getSharedPreferences("consent", Context.MODE_PRIVATE))
        val manager = LocationManager(LocationRepository(LocationCache(storage), JsonParser()))
        // ETags are cached under the app's cache directory.
        val cache = EtagCache(FileStorageImpl(context.cacheDir), Dispatchers.IO)
        val languages = RemoteDataSource(VendorListClient(HttpClient(), urls), JsonParser(), Logger(), cache, FlagHolder())

        // getOrThrow turns a failed load into a test failure.
        val result = LocationLoader(ConsentProcessor(languages, LocationClient(HttpClient(), urls), manager))
            .loadLocation("YOUR_USERCENTRICS_SETTINGS_ID", null, "da").getOrThrow()

        assertEquals(listOf("da", "en"), result.languages)
        assertEquals("DK", result.location.a)
        assertTrue(storage.getString(StorageKeys.LOCATION_CACHE.text, null)!!.contains("\"countryCode\":\"DK\""))
        // A fresh manager reads only the cache, and its load reports true.
        assertTrue(LocationManager(LocationRepository(LocationCache(storage), JsonParser())).loadLocation())
    }
}
