/*
 * Restores and stores the location kept in device storage. loadLocation reads an injected location
 * first and falls back to the cached one. A usable value goes to saveLocation, which sets location
 * and rewrites the cache. Both methods skip any location whose a() check returns true.
 */
package location

import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import com.usercentrics.sdk.v2.location.data.LocationData
import com.usercentrics.sdk.v2.location.data.LocationDataResponse
import com.usercentrics.sdk.v2.location.data.UsercentricsLocation
import app.json.JsonParserHolder
import kotlinx.serialization.encodeToString
import dk.zenmero.location.LocationRepository

class LocationManager(private val repository: LocationRepository) {
    var location: UsercentricsLocation = UsercentricsLocation()
        private set

    fun loadLocation(): Boolean {
        // An injected location wins; the cached one is only used when it is missing or empty
        val injected = repository.cache.storage.getString(StorageKeys.INJECTED_LOCATION.text, null)
        val injectedData = injected?.let {
            JsonParserHolder.json.decodeFromString(LocationDataResponse.serializer(), it).a
        }
        var latest = injectedData?.a

        // The cache is also consulted when an injected entry exists but decodes to no location.
        if (latest == null || latest.a()) {
            val cached = repository.cache.storage.getString(StorageKeys.LOCATION_CACHE.text, null)
            val cachedData = cached?.let {
                JsonParserHolder.json.decodeFromString(LocationDataResponse.serializer(), it).a
            }
            latest = cachedData?.a
        }

        if (latest != null && !latest.a()) {
            // Saving copies an injected location into the cache entry as well.
            saveLocation(latest)
            return true
        }
        return false
    }

    fun saveLocation(location: UsercentricsLocation) {
        // A rejected location leaves both the field and the cache unchanged.
        if (location.a()) return

        this.location = location
        val response = LocationDataResponse(LocationData(location))
        val encoded = JsonParserHolder.json.encodeToString(response)
        // The location is stored in the same wrapper shape that loadLocation decodes.
        repository.cache.storage.put(StorageKeys.LOCATION_CACHE.text, encoded)
    }
}
