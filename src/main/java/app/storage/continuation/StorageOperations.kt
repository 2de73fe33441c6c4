/*
 * Two untyped suspend operations: fetch by a nullable key, and save a value.
 */
package app.storage.continuation

/** The suspend functions whose resumption frames are FetchContinuation and SaveContinuation. */
interface StorageOperations {
    suspend fun fetch(key: String?): Any?
    suspend fun save(value: Any?): Any?
}
