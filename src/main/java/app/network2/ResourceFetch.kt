/*
 * A suspending function object that fetches one rule set's JSON through the source and returns the
 * HTTP response.
 */
package app.network2

import app.coroutine.RemoteDataSource
import app.http.HttpResponse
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
        // A result that is not an HttpResponse throws ClassCastException here.
        return fetchResource(source, "/ruleSet/$ruleSetId.json") as HttpResponse
    }
}
