/*
 * Both request paths go through send, which runs the request on the IO dispatcher. On any
 * Exception, send logs it and throws a RequestException naming prefix() instead. Subclasses supply
 * only prefix(). requestWithEtag keeps the response body together with its etag, while requestBody
 * returns the body string alone.
 */
package app.storage.continuation

import app.consent5.FlagHolder
import app.etags.EtagCache
import app.http.HttpResponse
import app.logging.Logger
import app.request.RequestException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The body of a consent server's answer and its etag.
 */
class FetchResult(val body: String, private val etag: String?) {
    /**
     * May be null, since FetchResult is built with a nullable etag.
     */
    fun etag(): String? = etag
}

/**
 * Base of the consent code's remote resources (vendor list, languages, rule set): runs each request
 * off the main thread and turns a failure into a [RequestException] naming the resource.
 */
abstract class StorageBase(
    val logger: Logger,
    val etagCache: EtagCache,
    val networkStrategy: FlagHolder,
) {
    /** The resource's name, also the folder of its etag cache entries. */
    abstract fun prefix(): String

    /** The headers of every request to the consent servers. */
    fun headers(): Map<String, String> = mapOf("Accept" to "application/json")

    /** The request parameters of a resource fetch: the headers. */
    fun buildParams(): Map<String, String> = headers()

    suspend fun requestWithEtag(request: suspend () -> HttpResponse): FetchResult {
        val response = send { request() }
        return FetchResult(response.body, response.etag)
    }

    suspend fun requestBody(request: suspend () -> String): String = send { request() }

    /**
     * The caught exception stays attached as the cause, so callers see one RequestException type
     * whether the network, the parsing or the lambda itself failed.
     */
    private suspend fun <T> send(request: suspend () -> T): T = try {
        withContext(Dispatchers.IO) { request() }
    } catch (e: Exception) {
        logger.error("Request of ${prefix()} failed", e)
        throw RequestException("Something went wrong while fetching the ${prefix()}.", e)
    }
}
