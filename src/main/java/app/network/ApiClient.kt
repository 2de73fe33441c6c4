package app.network

import app.http.HttpClient
import app.http.HttpResponse

/**
 * Sends the consent code's requests: a GET when there is no body.
 */
class ApiClient(private val httpClient: HttpClient) {
    fun send(url: String, body: String, headers: Map<String, String>?): HttpResponse {
        require(body.isEmpty()) { "Only body-less requests are sent" }
        return httpClient.get(url, headers ?: emptyMap())
    }
}
