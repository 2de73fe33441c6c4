// Stand-in for the consent SDK (com.usercentrics.sdk.v2.settings.data): one service of the consent
// settings as the settings server sends it.
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

/** id: the template id; dataProcessor: the service's name; defaultState: consent before any decision. */
@Serializable
data class ServiceConsentTemplate(
    val id: String,
    val version: String,
    val dataProcessor: String,
    val isEssential: Boolean = false,
    val defaultState: Boolean = false,
)
