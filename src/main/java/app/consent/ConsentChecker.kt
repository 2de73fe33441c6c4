package app.consent

import dk.zenmero.common.SharedPrefKey
import prefs.SharedPrefsHelper as SecurePrefs

/**
* Check if we have a valid consent for the given SharedPrefKey
*/
object ConsentChecker {
    /**
     * Only a stored value of exactly true counts as consent. A missing value or a non-Boolean
     * value counts as no consent.
     */
    fun isConsentGiven(sharedKey: SharedPrefKey): Boolean =
        SecurePrefs.get(sharedKey) == true
}
