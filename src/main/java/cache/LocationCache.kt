package cache

import storage.KeyValueStorage

/**
 * Where the consent location is cached.
 */
class LocationCache(val storage: KeyValueStorage)
