/*
 * Fetches consent settings and a controller's saved consents from the server, and posts new
 * consents. All requests are JSON over the client's HTTP client on the IO dispatcher. Each public
 * request wraps any failure, whether network or parsing, in RequestException. fetchSettings stores
 * its result in the fetched map, and ConsentViewModel.applySettings later takes it out.
 */
package app.consent3

import app.http.ServerClient
import app.json.JsonParser
import app.request.RequestException
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the consent settings of a settings id in a language from the settings server
 * ("<base>/settings/<settingsId>/<language>.json").
 */
class ConsentRepository(private val client: ServerClient) {
    @Throws(RequestException::class)
    suspend fun loadSettings(settingsId: String?, language: String?): UsercentricsSettings = try {
        // A null settingsId or language appears as the text null in the path, as Kotlin string
        // templates do.
        val url = client.urlProvider.baseUrl() + "/settings/$settingsId/$language.json"
        val body = withContext(Dispatchers.IO) { client.httpClient.fetch(url, mapOf("Accept" to "application/json")) }
        JsonParser.json.decodeFromString(UsercentricsSettings.serializer(), body)
    } catch (e: Exception) {
        throw RequestException("Something went wrong while fetching the settings.", e)
    }

    /** The consents last fetched for each controller id (fetchSettings), until applied. */
    val fetched = HashMap<String, List<UsercentricsServiceConsent>>()

    /** Keeps a controller id's consents for a settings id on the consents server ("<base>/consents/<settingsId>/<controllerId>"). */
    @Throws(RequestException::class)
    suspend fun saveConsent(settingsId: String?, controllerId: String?, consents: List<UsercentricsServiceConsent>?) {
        try {
            // A null consents list is sent as an empty JSON array.
            val body = JsonParser.json.encodeToString(ListSerializer(UsercentricsServiceConsent.serializer()), consents.orEmpty())
            withContext(Dispatchers.IO) {
                client.httpClient.post(consentsUrl(settingsId, controllerId), body, mapOf("Content-Type" to "application/json"))
            }
        } catch (e: Exception) {
            throw RequestException("Something went wrong while saving the consents.", e)
        }
    }

    /** The consents a controller id saved for a settings id; templateIds, when given, keeps those services' only. */
    @Throws(RequestException::class)
    suspend fun fetchConsent(settingsId: String?, controllerId: String?, templateIds: List<String>?): List<UsercentricsServiceConsent> = try {
        val body = withContext(Dispatchers.IO) { client.httpClient.fetch(consentsUrl(settingsId, controllerId), mapOf("Accept" to "application/json")) }
        JsonParser.json.decodeFromString(ListSerializer(UsercentricsServiceConsent.serializer()), body)
            .filter { templateIds == null || it.templateId in templateIds }
    } catch (e: Exception) {
        throw RequestException("Something went wrong while fetching the consents.", e)
    }

    /** Fetches a controller id's consents into [fetched], for the consent core to apply. */
    suspend fun fetchSettings(settingsId: String, controllerId: String): Result<Unit> = runCatching {
        fetched[controllerId] = fetchConsent(settingsId, controllerId, null)
    }

    /**
     * Saving and fetching share this path, so both reach the same per-controller URL.
     */
    private fun consentsUrl(settingsId: String?, controllerId: String?) =
        client.urlProvider.baseUrl() + "/consents/$settingsId/$controllerId"
}
