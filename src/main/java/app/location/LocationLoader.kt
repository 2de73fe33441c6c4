/*
 * Loads language data through a ConsentProcessor and returns the outcome wrapped in a Result
 * instead of throwing.
 */
package app.location

import app.tcf.ConsentProcessor
import app.location.model.LanguagesResult

class LocationLoader(val languageService: ConsentProcessor) {

    suspend fun loadLocation(
        settingsId: String?,
        consents: String?,
        language: String?
    ): Result<LanguagesResult> {
        try {
            languageService.load(settingsId, consents, language)

            // load runs first, and only then are languages and location read; if either is null,
            // the resulting NullPointerException is caught and returned as a failure, like any
            // exception thrown by load.
            val languages = languageService.languages!!
            val usercentricsLocation = languageService.location!!

            return Result.success(LanguagesResult(languages, usercentricsLocation))
        } catch (e: Exception) {
            return Result.failure(e)
        }
    }
}
