// Stand-in for the consent SDK (com.usercentrics.sdk.v2.settings.data): the settings' CCPA part, as
// app.core2.LegacyExtendedSettings holds it and the initial consent strategy (app.consent7.ConsentManager) reads it.
package com.usercentrics.sdk.v2.settings.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** h: CCPA is on; i: where it applies (null: US_CA_ONLY); j_2: show the CMP at a first visit; k: reshow after that many days. */
@Serializable
data class CCPASettings(
    @SerialName("isActive") val h: Boolean = false,
    @SerialName("region") val i: CCPARegion? = null,
    @SerialName("showOnPageLoad") val j_2: Boolean = false,
    @SerialName("reshowAfterDays") val k: Int? = null,
)

enum class CCPARegion { US, US_CA_ONLY, ALL }
