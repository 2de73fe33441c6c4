/*
 * Holds the location cache given at construction and takes a JSON parser.
 */
package dk.zenmero.location

import cache.LocationCache
import app.json.JsonParser

class LocationRepository(
    val cache: LocationCache,
    jsonParser: JsonParser
)
