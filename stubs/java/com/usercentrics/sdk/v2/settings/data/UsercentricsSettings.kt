// Stand-in for the consent SDK (com.usercentrics.sdk.v2.settings.data): the consent settings of a
// settings id as the settings server sends them, with the members the app's consent code reads.
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

/** consentTemplates: the services the user decides on. */
@Serializable
data class UsercentricsSettings(
    val trackingEnabled: Boolean = false,
    val consentTemplates: List<ServiceConsentTemplate> = emptyList(),
)
