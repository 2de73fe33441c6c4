/*
 * Copies consent statuses from the consent SDK's answer into shared preferences, one preference
 * per known data processor name.
 */
package app.consent

import com.usercentrics.sdk.UsercentricsServiceConsent
import dk.zenmero.common.SharedPrefKey
import prefs.SharedPrefsHelper

/**
 * Keeps the consent of each service the app itself checks (ConsentChecker, the start's trackers)
 * under its preference key; services the app does not check are skipped.
 */
internal object ConsentHandler {
    /**
     * The lookup matches dataProcessor exactly, case and spacing included, so "google analytics"
     * finds no key and is skipped.
     */
    private val keys = mapOf(
        "Brightcove" to SharedPrefKey.SHARED_PREFERENCE_GDPR_BRIGHTCOVE_CONSENT_GIVEN_KEY,
        "Viafree" to SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY,
        "Gemius" to SharedPrefKey.SHARED_PREFERENCE_GDPR_GEMIUS_CONSENT_GIVEN_KEY,
        "Google Analytics" to SharedPrefKey.SHARED_PREFERENCE_GDPR_GOOGLE_ANALYTICS_CONSENT_GIVEN_KEY,
        "Google Advertising Products" to SharedPrefKey.SHARED_PREFERENCE_GDPR_GOOGLE_ADVERTISING_PRODUCTS_CONSENT_GIVEN_KEY,
    )

    fun applyConsents(consents: List<UsercentricsServiceConsent>) {
        for (consent in consents) {
            val key = keys[consent.dataProcessor] ?: continue
            // Entries are written in list order, so when a processor appears twice its later
            // status is written last.
            SharedPrefsHelper.put(consent.status, key.toString())
        }
    }
}
