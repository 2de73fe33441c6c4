package app.http

import java.net.HttpURLConnection
import java.net.URL

/**
 * A finished request: status code, body and the server's etag of it.
 */
class HttpResponse(val statusCode: Int, val body: String, val etag: String? = null)

/**
 * Plain GET and POST requests of the consent code; a status of 400 or above throws.
 */
class HttpClient {
    fun get(url: String, headers: Map<String, String>): HttpResponse = send("GET", url, null, headers)

    fun post(url: String, body: String, headers: Map<String, String>): HttpResponse = send("POST", url, body, headers)

    private fun send(method: String, url: String, body: String?, headers: Map<String, String>): HttpResponse {
        val connection = URL(url).openConnection() as HttpURLConnection
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        connection.requestMethod = method
        try {
            if (body != null) {
                connection.doOutput = true
                connection.outputStream.use { it.write(body.toByteArray()) }
            }
            val status = connection.responseCode
            if (status >= 400) {
                throw IllegalStateException("$method $url failed with $status")
            }
            val body = connection.inputStream.bufferedReader().use { it.readText() }
            return HttpResponse(status, body, connection.getHeaderField("ETag"))
        } finally {
            connection.disconnect()
        }
    }

    fun fetch(url: String, headers: Map<String, String>): String = get(url, headers).body
}
