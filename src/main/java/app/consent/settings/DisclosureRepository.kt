/*
 * Provides consent settings from the legacy settings holder and fetches a consent disclosure
 * document from a URL on a background task. The task gets vendor data from the TCF service and a
 * NetworkClient from the wrapped settings service. It sends a GET with that client's headers and
 * decodes the body as a ConsentDisclosureObject. It then combines the result with the current
 * settings. Success and failure are both routed to ConsentCallback, told apart by the two
 * companion constants and given the completer or the owner.
 */
package app.consent.settings

import androidx.appcompat.app.x0_2
import androidx.concurrent.futures.o_2
import androidx.lifecycle.v0
import consent.state.ConsentCallback
import app.coroutines.CoroutineRunner
import app.http.HttpClient
import app.json.JsonParser
import app.network.NetworkClient
import app.settingslegacy.SettingsLegacy
import app.settingsmodel.SettingsContent
import app.tcf.TcfService
import app.threading.ThreadAssertions
import app.wrapper.TaggedWrapper
import app.wrapper.ValueHolder
import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject
import kotlinx.serialization.decodeFromString

class DisclosureRepository(
    private val dispatcher: CoroutineRunner,
    private val tcfService: TcfService,
    private val settingsService: TaggedWrapper,
    private val settingsLegacy: SettingsLegacy
) : Coordinator {

    /**
     * Returns null when the section or its payload is null, and the cast fails if the payload has
     * another type.
     */
    override val settings: SettingsContent?
        get() {
            val section = settingsLegacy.data.section
            val bundle = section?.payload as x0_2?
            return bundle?.d as SettingsContent?
        }

    override fun fetchDisclosure(
        cookieInfoURL: String,
        completer: o_2,
        owner: v0
    ) {
        val task = dispatcher.launchAsync {
            // A null vendorList or, later, null settings throws inside the task instead of
            // returning.
            val vendorList = tcfService.vendorList!!
            val googleTcfData = tcfService.declarations
            // Vendor data from the TCF declarations takes precedence; the vendor list is used only
            // when declarations are null.
            val extraVendors = if (googleTcfData != null) googleTcfData.a else vendorList.f
            val networkClient = (settingsService.value as ValueHolder).value as NetworkClient
            // Checked before any header building or network I/O starts.
            ThreadAssertions.assertWorkerThread()
            val headers = networkClient.buildHeaders(null)
            val connection = networkClient.httpClient.openConnection(cookieInfoURL, headers)
            connection.requestMethod = "GET"
            val response = HttpClient.readResponse(connection)
            val disclosure = JsonParser.json.decodeFromString<ConsentDisclosureObject>(response.body)
            x0_2(
                disclosure,
                settings!!,
                extraVendors ?: emptyMap()
            ).l()
        }
        task.addSuccessListener(
            ConsentCallback(COOKIE_INFO_INDEX, this, completer)
        )
        task.addFailureListener(
            ConsentCallback(DISCLOSURE_FETCH_ERROR, this, owner)
        )
    }

    companion object {
        /**
         * Tags passed as ConsentCallback's first argument: 3 marks the success path and 4 the
         * failure path.
         */
        private const val COOKIE_INFO_INDEX = 3
        private const val DISCLOSURE_FETCH_ERROR = 4
    }

}
