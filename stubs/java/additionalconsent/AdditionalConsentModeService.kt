// Stand-in for the consent SDK's additional consent mode (additionalconsent): the ad technology
// providers the user consented to, kept as the additional consent string ("2~1.3.7") under the key
// IAB names for it.
package additionalconsent

import storage.KeyValueStorage

/** adTechProviders: the ids of the providers the settings name. */
class AdditionalConsentModeService(private val storage: KeyValueStorage, private val adTechProviders: List<Int>) {
    val acString: String? get() = storage.getString(KEY, null)

    fun acceptAll() = setConsentedProviders(adTechProviders)

    /** True while no decision on the providers is kept. */
    fun needsInitialConsent(): Boolean = acString == null

    fun setConsentedProviders(ids: List<Int>) = storage.put(KEY, "2~" + ids.sorted().joinToString("."))

    companion object {
        const val KEY = "IABTCF_AddtlConsent"
    }
}
