/*
 * Wraps a TranslationApi; requestHeaders builds a new map asking for JSON on every call.
 */
package app.repository

import app.remote.TranslationApi

/**
 * Reads the consent texts in a language from the translations server.
 */
class TranslationRepository(val translationApi: TranslationApi) {
    fun requestHeaders(): Map<String, String> = mapOf("Accept" to "application/json")
}
