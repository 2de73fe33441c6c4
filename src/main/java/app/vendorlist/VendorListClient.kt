package app.vendorlist

import app.http.HttpClient
import app.settings.ApiUrlProvider

/**
 * The vendor-list server: its base URL and the client that reads from it.
 */
class VendorListClient(val httpClient: HttpClient, val urlProvider: ApiUrlProvider)
