/*
 * Runs one HTTP request per call on a fresh HttpURLConnection. get and post go through send, which
 * opens the connection with the headers, sets the method, writes any body and passes the
 * connection to readResponse; fetch keeps only the body of a GET. readResponse disconnects in
 * every case, so a connection is read once and not reused. openConnection and readResponse can
 * also be called directly, in that order, with the method set between them.
 */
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
        val connection = openConnection(url, headers)
        connection.requestMethod = method
        if (body != null) {
            try {
                connection.doOutput = true
                // The body is written as UTF-8; if writing fails, the connection is closed here,
                // because readResponse, which would close it, is never reached.
                connection.outputStream.use { it.write(body.toByteArray()) }
            } catch (e: Exception) {
                connection.disconnect()
                throw e
            }
        }
        return readResponse(connection)
    }

    /** A connection to [url] carrying [headers]; the caller sets the method and reads it with [readResponse]. */
    fun openConnection(url: String, headers: Map<String, String>): HttpURLConnection {
        val connection = URL(url).openConnection() as HttpURLConnection
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        return connection
    }

    fun fetch(url: String, headers: Map<String, String>): String = get(url, headers).body

    companion object {
        /** Sends the request of [connection] and reads its answer; a status of 400 or above throws. */
        @JvmStatic
        fun readResponse(connection: HttpURLConnection): HttpResponse {
            try {
                // Reading responseCode sends the request if it has not gone yet and waits for the
                // status line.
                val status = connection.responseCode
                if (status >= 400) {
                    throw IllegalStateException("${connection.requestMethod} ${connection.url} failed with $status")
                }
                val body = connection.inputStream.bufferedReader().use { it.readText() }
                return HttpResponse(status, body, connection.getHeaderField("ETag"))
            } finally {
                connection.disconnect()
            }
        }
    }
}
