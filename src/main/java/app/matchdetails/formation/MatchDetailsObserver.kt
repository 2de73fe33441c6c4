/*
 * Receives a match-details response and, only while the fragment is added, either shows its errors
 * or publishes the response to viewModel.events. If the value is null or of another type, the cast
 * throws.
 */
package app.matchdetails.formation

import androidx.lifecycle.Observer
import dk.zenmero.matchdetails.MatchDetailsFragment
import dk.zenmero.networking.MatchDetailsResponseDTO

class MatchDetailsObserver(private val fragment: MatchDetailsFragment): Observer<Any?> {

    override fun onChanged(response: Any?) {
        response as MatchDetailsResponseDTO
        if (fragment.isAdded) {
            if (!response.errors.isNullOrEmpty()) {
                response.showErrors(fragment.requireContext())
            } else {
                fragment.viewModel.events.value = response
            }
        }
    }
}
