/*
 * Builds a real LocationManager over a repository and a cache backed by SharedPreferences, then
 * checks how loadLocation chooses between an injected location and the cached one. The test writes
 * JSON answers straight into the same storage the cache reads from. The order of writes and loads
 * is therefore the scenario being tested.
 */
package location

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.json.JsonParser
import cache.LocationCache
import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import dk.zenmero.location.LocationRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import storage.KeyValueStorage

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocationManagerTest {
    private val storage = KeyValueStorage(
        ApplicationProvider.getApplicationContext<Context>().getSharedPreferences("consent", Context.MODE_PRIVATE),
    )
    /**
     * The manager reads and writes the same storage object the test inspects, so every put and
     * read below goes through one store.
     */
    private val manager = LocationManager(LocationRepository(LocationCache(storage), JsonParser()))

    /**
     * For example, answer("DK") gives {"data":{"location":{"countryCode":"DK"}}}. Both keys store
     * this shape.
     */
    private fun answer(country: String) = """{"data":{"location":{"countryCode":"$country"}}}"""

    @Test
    fun injectedLocationWinsAndIsCachedAnEmptyOneFallsBackToTheCache() {
        // Before either key is written, loadLocation reports false.
        assertFalse(manager.loadLocation())

        storage.put(StorageKeys.LOCATION_CACHE.text, answer("DK"))
        storage.put(StorageKeys.INJECTED_LOCATION.text, answer("US"))
        // The injected answer replaces the cached one, so "US" is cached and "DK" is gone.
        assertTrue(manager.loadLocation())
        assertEquals(answer("US"), storage.getString(StorageKeys.LOCATION_CACHE.text, null))

        // An injected answer with an empty country code does not win: loading still succeeds, and
        // the cached "SE" stays as it was.
        storage.put(StorageKeys.INJECTED_LOCATION.text, answer(""))
        storage.put(StorageKeys.LOCATION_CACHE.text, answer("SE"))
        assertTrue(manager.loadLocation())
        assertEquals(answer("SE"), storage.getString(StorageKeys.LOCATION_CACHE.text, null))

        // Saving a default location leaves the cached "SE" untouched, as the assertion below
        // shows.
        manager.saveLocation(UsercentricsLocation())
        assertEquals(answer("SE"), storage.getString(StorageKeys.LOCATION_CACHE.text, null))
    }
}
