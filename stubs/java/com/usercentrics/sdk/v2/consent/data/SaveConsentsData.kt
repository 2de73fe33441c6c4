// Stand-in for the consent SDK (com.usercentrics.sdk.v2.consent.data): the consents the app's consent
// code sends to the consents server, as its consents buffer keeps them until the server has them.
package com.usercentrics.sdk.v2.consent.data

import com.usercentrics.sdk.UsercentricsServiceConsent
import kotlinx.serialization.Serializable

/** a: the consents sent. */
@Serializable
data class SaveConsentsData(@JvmField val a: DataTransferObject)

/** One decision: settingsId and controllerId it is kept under, the service consents, e: when it was made (ms). */
@Serializable
data class DataTransferObject(
    val settingsId: String,
    val controllerId: String,
    val consents: List<UsercentricsServiceConsent>,
    @JvmField val e: Long,
)
