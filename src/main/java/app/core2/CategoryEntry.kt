package app.core2

/**
 * An entry of the second layer's TCF lists: its consent and legitimate-interest choices and whether
 * each toggle shows (what consent.state.ConsentDetailsBuilder reads).
 */
class CategoryEntry(
    val consent: Boolean?,
    val legitimateInterestConsent: Boolean?,
    val showConsentToggle: Boolean,
    val showLegitimateInterestToggle: Boolean,
)
