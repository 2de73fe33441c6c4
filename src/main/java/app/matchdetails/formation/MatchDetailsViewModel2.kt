/*
 * Holds one match details response; reading it before it is assigned throws, since the property is
 * lateinit.
 */
package app.matchdetails.formation

import androidx.lifecycle.ViewModel
import dk.zenmero.networking.MatchDetailsResponseDTO

class MatchDetailsViewModel2 : ViewModel() {
    lateinit var matchDetails: MatchDetailsResponseDTO
}
