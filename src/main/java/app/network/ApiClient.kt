/*
 * Wraps an HttpClient so the consent code has one entry point for its requests. Absent headers
 * become an empty map.
 */
package app.network

import app.http.HttpClient
import app.http.HttpResponse

/**
 * Sends the consent code's requests: a GET when there is no body, else a POST of it.
 */
class ApiClient(val httpClient: HttpClient) {
    /**
     * Headers may be null here but not in post, which passes its map through to the client
     * unchanged.
     */
    fun send(url: String, body: String, headers: Map<String, String>?): HttpResponse =
        if (body.isEmpty()) httpClient.get(url, headers ?: emptyMap())
        else httpClient.post(url, body, headers ?: emptyMap())

    fun post(url: String, body: String, headers: Map<String, String>): HttpResponse = httpClient.post(url, body, headers)

    /** The headers of a consent request: JSON accepted, then [extra] when given. */
    fun buildHeaders(extra: Map<String, String>?): LinkedHashMap<String, String> =
        linkedMapOf("Accept" to "application/json").apply { extra?.let { putAll(it) } }
}
