package dk.zenmero.location

import cache.LocationCache
import json.JsonParser

/**
 * jsonParser is only a constructor parameter and is not kept.
 */
class LocationRepository(
    val locationCache: LocationCache,
    jsonParser: JsonParser
)
