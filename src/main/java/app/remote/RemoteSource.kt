/*
 * Base for remote sources, holding an untyped client and fixed JSON Accept headers.
 */
package app.remote

/**
 * A source read from a consent server through its client.
 */
open class RemoteSource(val client: Any) {
    fun headers(): Map<String, String> = mapOf("Accept" to "application/json")
}
