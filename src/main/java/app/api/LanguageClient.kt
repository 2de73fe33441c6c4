package app.api

import app.http.HttpClient
import app.http.ServerClient
import app.settings.ApiUrlProvider

/**
 * The consent settings server as the language, vendor-list and settings requests reach it.
 */
class LanguageClient(override val httpClient: HttpClient, override val urlProvider: ApiUrlProvider) : ServerClient
