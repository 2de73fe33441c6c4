// Stand-in for the consent SDK (com.usercentrics.sdk.services.deviceStorage.models): the consents that
// the app's consent code has not yet got onto the consents server (a: the entries).
package com.usercentrics.sdk.services.deviceStorage.models

import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import kotlinx.serialization.Serializable

@Serializable
data class ConsentsBuffer(@JvmField val a: List<ConsentsBufferEntry>)

/** a: the decision's time (ms), its key in the buffer; b: the consents to send. */
@Serializable
data class ConsentsBufferEntry(@JvmField val a: Long, @JvmField val b: SaveConsentsData)
