/*
 * Fetches a language's translation file with the repository's headers. For example, lang "da"
 * requests "<baseUrl>/translations/translations-da.json".
 */
package app.translations

import app.remote.TranslationApi
import app.repository.TranslationRepository

suspend fun TranslationRepository.fetchTranslations(lang: String): Any? {
    val headers = this.requestHeaders()
    val client = this.translationApi as TranslationApi
    val baseUrl = client.endpoints.baseUrl()
    val url = "$baseUrl/translations/translations-$lang.json"
    return client.httpClient.get(url, headers)
}
