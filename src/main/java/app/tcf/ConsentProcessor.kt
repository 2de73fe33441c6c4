/*
 * Loads the languages for a settings id first, then the user's location, and exposes both as
 * properties only this class sets. The location manager's stored location wins when loadLocation()
 * reports one. Otherwise the location is requested from the client's base URL with /location
 * appended, decoded from JSON and saved back into the manager for later loads.
 */
package app.tcf

import app.api.LocationClient
import app.coroutine.RemoteDataSource
import app.json.JsonParser
import com.usercentrics.sdk.v2.location.data.LocationDataResponse
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import location.LocationManager

/**
 * Loads what the consent code needs before it picks its settings: the languages the settings id is
 * served in, and the user's location: the one the location manager finds (injected or cached), else
 * the location server's answer ("<base>/location"), which the manager then caches.
 */
class ConsentProcessor(
    private val languagesSource: RemoteDataSource,
    private val locationClient: LocationClient,
    private val locationManager: LocationManager,
) {
    var languages: List<String>? = null
        private set
    var location: UsercentricsLocation? = null
        private set

    suspend fun load(settingsId: String?, eTag: String?, language: String?) {
        process(settingsId, eTag, language)
    }

    suspend fun process(settingsId: String?, eTag: String?, @Suppress("UNUSED_PARAMETER") language: String?) {
        // If the language fetch throws, the exception leaves before the location step, so location
        // keeps its earlier value.
        languages = languagesSource.fetchLanguages(settingsId, eTag).languages
        location = if (locationManager.loadLocation()) {
            locationManager.location
        } else {
            fetchLocation().also { locationManager.saveLocation(it) }
        }
    }

    /**
     * The request and the decoding both run on the IO dispatcher; a body that is not valid JSON
     * makes decodeFromString throw.
     */
    private suspend fun fetchLocation(): UsercentricsLocation = withContext(Dispatchers.IO) {
        val url = locationClient.urlProvider.baseUrl() + "/location"
        val body = locationClient.httpClient.fetch(url, mapOf("Accept" to "application/json"))
        JsonParser.json.decodeFromString(LocationDataResponse.serializer(), body).a.a
    }
}
