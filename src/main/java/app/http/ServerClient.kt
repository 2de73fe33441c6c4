/*
 * Implementers supply the HttpClient and the URL provider; fetch joins baseUrl() and key by plain
 * concatenation, so one of them must carry the slash between them.
 */
package app.http

import app.settings.ApiUrlProvider

/**
 * A consent server: the client that reads from it and its base URL.
 */
interface ServerClient {
    val httpClient: HttpClient
    val urlProvider: ApiUrlProvider

    /** Reads the resource at [key], a path under the server's base URL, with the headers [params]. */
    fun fetch(key: String, params: Map<String, String>): HttpResponse = httpClient.get(urlProvider.baseUrl() + key, params)
}
