// Stand-in for the consent SDK (com.usercentrics.sdk.v2.translation.data): the texts of the consent
// translations server in one language ({"labels": {"acceptAll": "...", ...}}).
package com.usercentrics.sdk.v2.translation.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** c: the texts by key. */
@Serializable
data class LegalBasisLocalization(@SerialName("labels") val c: Map<String, String>? = null)
