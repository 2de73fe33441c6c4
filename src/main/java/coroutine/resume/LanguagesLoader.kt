/*
 * Each invocation sends one GET through the source's ServerClient and returns the raw
 * HttpResponse, without parsing it or checking its status.
 */
package coroutine.resume

import app.coroutine.RemoteDataSource
import app.http.HttpResponse
import app.http.ServerClient
import kotlin.coroutines.Continuation

/**
 * The languages request of [source]: "<base>/settings/<settingsId>/languages.json", sending the
 * etag of the last answer when there is one.
 */
class LanguagesLoader(
    private val source: RemoteDataSource,
    private val settingsId: String?,
    private val eTag: String?,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> HttpResponse {
    override suspend fun invoke(): HttpResponse {
        val client = source.client as ServerClient
        // If-None-Match is added only for a non-null eTag, so an unchanged list can come back as
        // 304; Map.plus lets it override a same-named source header.
        val headers = source.headers() + (eTag?.let { mapOf("If-None-Match" to it) } ?: emptyMap())
        return client.httpClient.get(client.urlProvider.baseUrl() + "/settings/$settingsId/languages.json", headers)
    }
}
