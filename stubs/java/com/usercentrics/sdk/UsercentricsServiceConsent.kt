// Stand-in for the consent SDK (com.usercentrics.sdk.UsercentricsServiceConsent): one service's
// consent as the app's consent code keeps and hands it on.
package com.usercentrics.sdk

import kotlinx.serialization.Serializable

/** templateId: the service's id in the settings; dataProcessor: its name; status: consent given. */
@Serializable
data class UsercentricsServiceConsent(
    val templateId: String,
    val status: Boolean,
    val dataProcessor: String,
    val version: String,
    val isEssential: Boolean,
)
