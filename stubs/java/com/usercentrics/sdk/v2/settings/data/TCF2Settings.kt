// Stand-in for the consent SDK (com.usercentrics.sdk.v2.settings.data): the settings' TCF part, with
// the members the second layer's vendor details read.
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.Serializable

/**
 * A: whether the legitimate-interest toggles show; z: whether the TCF entries show; o, p: the labels
 * of the consent and legitimate-interest toggles; the section titles of a vendor's details:
 * l purposes, B special purposes, C retention period, k features, n special features,
 * j_2 data categories, m data disclosures. W: resurface once the period has passed; X: resurface when
 * selected vendors' legal bases changed; Y: resurface when a vendor was added; g0: the ad technology
 * provider ids; h0: resurface when they changed; gdprApplies: the GDPR applies to the user.
 */
@Serializable
data class TCF2Settings(
    val A: Boolean = false,
    val z: Boolean = false,
    val o: String = "",
    val p: String = "",
    val l: String = "",
    val B: String = "",
    val C: String = "",
    val k: String = "",
    val n: String = "",
    val j_2: String = "",
    val m: String = "",
    val W: Boolean = false,
    val X: Boolean = false,
    val Y: Boolean = false,
    val g0: List<Int>? = null,
    val h0: Boolean? = null,
    val gdprApplies: Boolean = true,
)
