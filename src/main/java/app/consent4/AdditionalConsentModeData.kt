/*
 * Pairs acString with its list of ad tech providers as a value type.
 */
package app.consent4

data class AdditionalConsentModeData(val acString: String, val adTechProviders: List<Any>)
