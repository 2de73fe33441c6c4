// Stand-in for the consent SDK's banner answer (com.usercentrics.sdk.ui): what the user did on the
// banner, the consents as they stand after it and the user's controller id.
package com.usercentrics.sdk.ui

import com.usercentrics.sdk.UsercentricsServiceConsent

enum class PredefinedUIInteraction { ACCEPT_ALL, DENY_ALL, SAVE_SETTINGS, NO_INTERACTION }

data class PredefinedUIResponse(
    val userInteraction: PredefinedUIInteraction,
    val consents: List<UsercentricsServiceConsent>,
    val controllerId: String,
)
