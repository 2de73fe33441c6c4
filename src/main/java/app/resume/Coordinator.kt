package app.resume

import app.http.HttpResponse
import app.json.JsonParser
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
    @Throws(LoadException::class)
    @JvmName("execute")
    suspend fun getLegalBasisLocalization(language: String?): LegalBasisLocalization = try {
        val response = withContext(Dispatchers.IO) { repository.fetchTranslations(language!!) } as HttpResponse
        JsonParser.json.decodeFromString(LegalBasisLocalization.serializer(), response.body)
    } catch (e: Exception) {
        throw LoadException("Something went wrong while fetching the translations.", e)
    }
}
