package k3

import androidx.navigation.fragment.findNavController
import dk.zenmero.R
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.networking.MatchesItem
import dk.zenmero.tracking.TrackingEvents
import matches.ActionMatchesFragmentToMatchDetailsFragment
import matches.MatchesItemListener
import tracking.TrackingHelper

/**
 * The matches screen's answer to its list rows (kind 23).
 */
class d_2(val fragment: MatchesFragment, private val kind: Int) : MatchesItemListener {

    override fun onCreateUserButtonPressed(source: String, page: String) {
        TrackingHelper.trackEvent(TrackingEvents.start_creating_user, mapOf("Page_type" to page, "source" to source))
        fragment.findNavController().navigate(R.id.nav_to_introDialog)
    }

    // Following a tournament from the list (matches.TournamentFollowAction, run in the fragment's
    // lifecycleScope with the section's tournament) waits for ui.LambdaAdapter, which is not built yet.
    override fun onToggleFavorite(id: Int?, type: String) {}

    override fun onMatchItemClick(id: Int?, item: MatchesItem) {
        fragment.findNavController().navigate(ActionMatchesFragmentToMatchDetailsFragment(id ?: 0, item))
    }
}
