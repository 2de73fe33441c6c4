package app.api

import app.http.HttpClient
import app.http.ServerClient
import app.settings.ApiUrlProvider

/**
 * The consent location server: its base URL and the client that reads from it.
 */
class LocationClient(override val httpClient: HttpClient, override val urlProvider: ApiUrlProvider) : ServerClient
