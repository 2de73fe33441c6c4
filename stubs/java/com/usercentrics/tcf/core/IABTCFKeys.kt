// Stand-in for the consent SDK's TCF core (com.usercentrics.tcf.core): the IAB keys under which the TCF
// values are kept in the default shared preferences (the key is the one the app's storage migration reads).
package com.usercentrics.tcf.core

/**
 * IAB TCF keeps many IABTCF_ values in the default shared preferences, such as IABTCF_TCString and
 * IABTCF_gdprApplies, but this stub names only the additional consent key.
 */
enum class IABTCFKeys(val key: String) {
    ADDITIONAL_CONSENT_MODE("IABTCF_AddtlConsent"),
}
