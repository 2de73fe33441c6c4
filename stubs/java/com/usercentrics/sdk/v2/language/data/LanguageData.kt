// Stand-in for the consent SDK (com.usercentrics.sdk.v2.language.data): the languages answer of the
// consent settings server ({"languagesAvailable": ["da", "en"]}).
package com.usercentrics.sdk.v2.language.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** a: the languages the settings are served in. */
@Serializable
data class LanguageData(@SerialName("languagesAvailable") val a: List<String>)
