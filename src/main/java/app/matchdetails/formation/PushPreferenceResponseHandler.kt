/*
 * Applies the server's reply to a push preference change. On success the new preference becomes
 * the view model's current one. On errors it shows them, if a context exists, and negates the live
 * and results flags of oldPreferences in place, leaving null flags null. cardAlerts is cleared
 * only while the fragment is added.
 */
package app.matchdetails.formation

import dk.zenmero.matchdetails.MatchDetailsFragment
import dk.zenmero.networking.ApiResponse
import dk.zenmero.networking.MatchPushPreferenceDTO

class PushPreferenceResponseHandler(
    private val fragment: MatchDetailsFragment,
    private val oldPreferences: MatchPushPreferenceDTO?,
    private val newPreferences: MatchPushPreferenceDTO
): (Any) -> Unit {

    override fun invoke(p1: Any) {
        val response = p1 as ApiResponse
        if (fragment.isAdded) fragment.pushPreferenceViewModel.cardAlerts.set(false)
        if (!response.errors.isNullOrEmpty()) {
            fragment.context?.let { response.showErrors(it) }
            oldPreferences?.pushPreferences?.live = oldPreferences?.pushPreferences?.live?.not()
            oldPreferences?.pushPreferences?.results = oldPreferences?.pushPreferences?.results?.not()
        } else {
            fragment.pushPreferenceViewModel.preference = newPreferences
        }
    }
}
