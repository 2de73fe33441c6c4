package app.http

import java.net.HttpURLConnection
import java.net.URL

/**
 * A finished request: status code and body.
 */
class HttpResponse(val statusCode: Int, val body: String)

/**
 * Plain GET requests of the consent code; a status of 400 or above throws.
 */
class HttpClient {
    fun get(url: String, headers: Map<String, String>): HttpResponse {
        val connection = URL(url).openConnection() as HttpURLConnection
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        connection.requestMethod = "GET"
        try {
            val status = connection.responseCode
            if (status >= 400) {
                throw IllegalStateException("GET $url failed with $status")
            }
            return HttpResponse(status, connection.inputStream.bufferedReader().use { it.readText() })
        } finally {
            connection.disconnect()
        }
    }

    fun fetch(url: String, headers: Map<String, String>): String = get(url, headers).body
}
