package app.location.model

import com.usercentrics.sdk.v2.location.data.UsercentricsLocation

/**
 * The languages the consent settings are served in and the user's location.
 */
data class LanguagesResult(val languages: List<String>, val location: UsercentricsLocation)
