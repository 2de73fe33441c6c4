package app.api

import app.http.HttpClient
import app.http.ServerClient
import app.settings.ApiUrlProvider

/**
 * The consent settings server as the rule-set request reaches it.
 */
class RuleSetClient(override val httpClient: HttpClient, override val urlProvider: ApiUrlProvider) : ServerClient
