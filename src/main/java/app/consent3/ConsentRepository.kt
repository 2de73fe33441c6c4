package app.consent3

import app.http.ServerClient
import app.json.JsonParser
import app.request.RequestException
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the consent settings of a settings id in a language from the settings server
 * ("<base>/settings/<settingsId>/<language>.json").
 */
class ConsentRepository(private val client: ServerClient) {
    @Throws(RequestException::class)
    suspend fun loadSettings(settingsId: String?, language: String?): UsercentricsSettings = try {
        val url = client.urlProvider.baseUrl() + "/settings/$settingsId/$language.json"
        val body = withContext(Dispatchers.IO) { client.httpClient.fetch(url, mapOf("Accept" to "application/json")) }
        JsonParser.json.decodeFromString(UsercentricsSettings.serializer(), body)
    } catch (e: Exception) {
        throw RequestException("Something went wrong while fetching the settings.", e)
    }
}
