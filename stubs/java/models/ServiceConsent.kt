// Stand-in for the consent SDK's legacy service model (models): one service of the legacy settings
// (app.core2.LegacyExtendedSettings.services) with the user's consent to it.
package models

/** defaultConsentStatus: the service's consent before the user decides (null: not given). */
class ServiceConsent(
    val id: String,
    val dataProcessor: String = "",
    val version: String = "",
    val isEssential: Boolean = false,
    val defaultConsentStatus: Boolean? = null,
    var consent: ConsentState = ConsentState(isEssential || defaultConsentStatus == true),
)

data class ConsentState(val isEnabled: Boolean)
