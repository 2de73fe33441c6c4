package app.language

/**
 * The languages the consent settings are served in, with the etag of that answer.
 */
data class LanguagesResult(val languages: List<String>, val etag: String?)
