package app.remote

import app.http.HttpClient
import app.settings.ApiUrlProvider

/**
 * The translations server: its base URL and the client that reads from it.
 */
class TranslationApi(val httpClient: HttpClient, val endpoints: ApiUrlProvider)
