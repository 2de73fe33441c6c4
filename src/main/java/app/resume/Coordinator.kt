/*
 * Fetches translations through the repository on the IO dispatcher and decodes the response body
 * as a LegalBasisLocalization. Every failure is wrapped in a LoadException that keeps the original
 * exception as its cause. The secondary constructor uses only the api argument.
 */
package app.resume

import app.http.HttpResponse
import app.consent5.FlagHolder
import app.etags.EtagCache
import app.json.JsonParser
import app.logging.Logger
import app.remote.TranslationApi
import app.repository.TranslationRepository
import app.translations.fetchTranslations
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import errors.LoadException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Reads the consent texts of a language from the translations server.
 */
class Coordinator(private val repository: TranslationRepository) {
    /** The consent registry's translations source (its other remote sources' shape): the texts are read fresh at each start. */
    @Suppress("UNUSED_PARAMETER")
    constructor(api: TranslationApi, jsonParser: JsonParser, logger: Logger, etagCache: EtagCache, networkStrategy: FlagHolder) :
        this(TranslationRepository(api))

    /**
     * Java callers see this suspend function as execute.
     */
    @Throws(LoadException::class)
    @JvmName("execute")
    suspend fun getLegalBasisLocalization(language: String?): LegalBasisLocalization = try {
        // A null language throws here, and a response that is not an HttpResponse fails the cast;
        // both end in LoadException.
        val response = withContext(Dispatchers.IO) { repository.fetchTranslations(language!!) } as HttpResponse
        JsonParser.json.decodeFromString(LegalBasisLocalization.serializer(), response.body)
    } catch (e: Exception) {
        throw LoadException("Something went wrong while fetching the translations.", e)
    }
}
