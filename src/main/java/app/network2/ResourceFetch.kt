package app.network2

import app.coroutine.RemoteDataSource
import app.http.HttpResponse
import app.http.ServerClient
import kotlin.coroutines.Continuation

/**
 * The rule-set request of [source]: "<base>/ruleSet/<ruleSetId>.json".
 */
class ResourceFetchCoroutine(
    private val source: RemoteDataSource,
    private val ruleSetId: String,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
) : suspend () -> HttpResponse {
    override suspend fun invoke(): HttpResponse {
        val client = source.client as ServerClient
        return client.httpClient.get(client.urlProvider.baseUrl() + "/ruleSet/$ruleSetId.json", source.headers())
    }
}
