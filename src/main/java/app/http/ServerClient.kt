package app.http

import app.settings.ApiUrlProvider

/**
 * A consent server: the client that reads from it and its base URL.
 */
interface ServerClient {
    val httpClient: HttpClient
    val urlProvider: ApiUrlProvider
}
