/*
 * Bundles consent settings into one immutable value; every field has a default, so a caller may
 * fill in only the fields it knows.
 */
package app.core2

import com.usercentrics.sdk.UsercentricsBanner as x0_2
import com.usercentrics.sdk.v2.settings.data.CCPASettings
import models.ServiceConsent

/**
 * Empty strings and lists stand for unset text or collections, while the nullable sections and
 * timestamps use null when absent.
 */
data class LegacyExtendedSettings(
    val categories: List<Any> = emptyList(),
    val services: List<ServiceConsent> = emptyList(),
    val gdpr: GdprSettings? = null,
    val ccpa: CCPASettings? = null,
    val controllerId: String = "",
    val id: String = "",
    val isTcfEnabled: Boolean = false,
    val showFirstLayerOnVersionChange: List<Any> = emptyList(),
    val tcfui: GatedBuffer<*>? = null,
    val ui: x0_2? = null,
    val version: String = "",
    val framework: String? = null,
    val restoredSessionLastInteractionTimestamp: Long? = null,
    val renewConsentsTimestampInSeconds: Long? = null
) {
}
