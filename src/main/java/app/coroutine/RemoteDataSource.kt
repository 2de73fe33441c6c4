/*
 * Fetches remote JSON for a vendor list, languages or a rule set and decodes it with the shared
 * JsonParserHolder.json instance. The constructor that is called fixes both kind, which picks the
 * prefix string, and the stored client that the fetch methods cast back. fetchLanguages and
 * fetchRuleSet pass loader objects to requestWithEtag and return the decoded value together with
 * the response etag. fetchVendorList goes through requestBody instead and returns only the decoded
 * body.
 */
package app.coroutine

import app.api.LanguageClient
import app.api.RuleSetClient
import app.consent5.FlagHolder
import app.etags.EtagCache
import app.http.ServerClient
import app.json.JsonParser
import app.json.JsonParserHolder
import app.language.LanguagesResult
import app.logging.Logger
import app.network2.ResourceFetchCoroutine
import app.request.RequestException
import app.storage.continuation.StorageBase
import app.vendorlist.VendorListClient
import com.usercentrics.sdk.v2.language.data.LanguageData
import com.usercentrics.sdk.v2.ruleset.data.RuleSet
import com.usercentrics.tcf.core.model.gvl.VendorList
import coroutine.resume.LanguagesLoader
import kotlinx.serialization.decodeFromString

class RemoteDataSource : StorageBase {
    // 0: vendor list, 1: languages, 2: rule set
    private val kind: Int
    /**
     * Held as its server and cast back inside each fetch; a fetch whose cast does not match the stored
     * client throws ClassCastException.
     */
    val client: ServerClient

    constructor(
        vendorListClient: LanguageClient,
        jsonParser: JsonParser,
        logger: Logger,
        etagCache: EtagCache,
        networkStrategy: FlagHolder,
    ) : super(logger, etagCache, networkStrategy) {
        // Kind 0 pairs with a LanguageClient, the client type that fetchVendorList casts to.
        kind = 0
        client = vendorListClient
    }

    constructor(
        vendorListClient: VendorListClient,
        jsonParser: JsonParser,
        logger: Logger,
        etagCache: EtagCache,
        networkStrategy: FlagHolder,
    ) : super(logger, etagCache, networkStrategy) {
        kind = 1
        client = vendorListClient
    }

    constructor(
        ruleSetClient: RuleSetClient,
        jsonParser: JsonParser,
        logger: Logger,
        etagCache: EtagCache,
        networkStrategy: FlagHolder,
    ) : super(logger, etagCache, networkStrategy) {
        kind = 2
        client = ruleSetClient
    }

    /**
     * Kind 2, or any value other than 0 and 1, falls through to ruleSet.
     */
    override fun prefix(): String = when (kind) {
        0 -> "tcf-vendorlist"
        1 -> "languages"
        else -> "ruleSet"
    }

    @Throws(RequestException::class)
    suspend fun fetchLanguages(localeIdentifier: String?, eTag: String?): LanguagesResult {
        // The loader gets this source, the locale and any earlier eTag; the body is decoded as
        // LanguageData and only its a field is kept.
        val fetchResult = requestWithEtag(LanguagesLoader(this, localeIdentifier, eTag, null))
        return LanguagesResult(
            (JsonParserHolder.json.decodeFromString<LanguageData>(fetchResult.body)).a,
            fetchResult.etag()
        )
    }

    @Throws(RequestException::class)
    suspend fun fetchRuleSet(settingsId: String): Pair<RuleSet, String?> {
        val fetchResult = requestWithEtag(ResourceFetchCoroutine(this, settingsId, null))
        return Pair(JsonParserHolder.json.decodeFromString<RuleSet>(fetchResult.body), fetchResult.etag())
    }

    @Throws(RequestException::class)
    suspend fun fetchVendorList(): VendorList {
        return JsonParserHolder.json.decodeFromString<VendorList>(requestBody {
            val headers = headers()
            val vendorListClient = client as LanguageClient
            // The path is fixed to English, so no language choice reaches this request, unlike
            // VendorListLanguageRequest, which builds the path from a language.
            val requestString = vendorListClient.urlProvider.baseUrl() + "/gvl/v3/en.json"
            vendorListClient.httpClient.fetch(requestString, headers)
        })
    }
}
