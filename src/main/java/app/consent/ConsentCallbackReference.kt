/*
 * A function object with one argument whose action depends on callbackId. Ids 0 and 1 store the
 * Boolean argument as the Brightcove or Viafree consent flag, and id 4 loads matches on a
 * MatchesFragment for the given Date. Any other id does nothing, and every call returns Unit.
 */
package app.consent

import dk.zenmero.common.SharedPrefKey
import dk.zenmero.matches.MatchesFragment
import java.util.Date
import prefs.SharedPrefsHelper as SecurePrefs

class ConsentCallbackReference(
    private val receiver: Any,
    private val callbackId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (callbackId) {
            0 -> {
                // A null or non-Boolean argument throws here before anything is stored.
                val b = p1 as Boolean
                SecurePrefs.put(b, SharedPrefKey.SHARED_PREFERENCE_GDPR_BRIGHTCOVE_CONSENT_GIVEN_KEY.toString())
            }
            1 -> {
                val b = p1 as Boolean
                SecurePrefs.put(b, SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY.toString())
            }
            4 -> {
                val date = p1 as Date
                val fragment = receiver as MatchesFragment
                fragment.loadMatchesForDate(date)
            }
            // The club matches list's count (the other ids) stands in ConsentCallbackReferenceParked.kt
            // until ClubMatchesAdapter builds.
            else -> {}
        }
        // Unit is returned whichever branch ran, even when that branch did nothing.
        return Unit
    }
}
