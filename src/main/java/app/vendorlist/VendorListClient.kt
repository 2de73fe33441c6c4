package app.vendorlist

import app.http.HttpClient
import app.http.ServerClient
import app.settings.ApiUrlProvider

/**
 * The vendor-list server: its base URL and the client that reads from it.
 */
class VendorListClient(override val httpClient: HttpClient, override val urlProvider: ApiUrlProvider) : ServerClient
