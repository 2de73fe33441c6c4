/*
 * Downloads one language's vendor list JSON from the client's base URL.
 */
package app.coroutine

import app.remote.RemoteSource
import app.vendorlist.VendorListClient

internal suspend fun RemoteSource.VendorListLanguageRequest(language: String): String {
    val headers = headers()
    val client = this.client as VendorListClient
    val baseUrl = client.urlProvider.baseUrl()
    // For example, "de_AT" becomes "de-at", giving /gvl/v3/de-at.json.
    val normalizedLang = language.replace("_", "-").lowercase()
    val requestString = "$baseUrl/gvl/v3/$normalizedLang.json"

    return client.httpClient.fetch(requestString, headers)
}
