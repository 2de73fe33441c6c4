/*
 * The matches list's row callbacks for MatchesFragment. Creating a user is tracked and then opens
 * the intro, following launches a request, and a match tap opens its details, each through the
 * fragment's NavController or its lifecycleScope.
 */
package k3

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import dk.zenmero.R
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.networking.MatchesItem
import dk.zenmero.networking.Tournament
import kotlinx.coroutines.launch
import dk.zenmero.tracking.TrackingEvents
import matches.ActionMatchesFragmentToMatchDetailsFragment
import matches.MatchesItemListener
import matches.TournamentRequestLambda
import tracking.TrackingHelper

/**
 * The matches screen's answer to its list rows (kind 23).
 */
class d_2(val fragment: MatchesFragment, private val kind: Int) : MatchesItemListener {

    override fun onCreateUserButtonPressed(source: String, page: String) {
        // The event carries the page and the source under the keys Page_type and source, and is
        // logged before the navigation.
        TrackingHelper.trackEvent(TrackingEvents.start_creating_user, mapOf("Page_type" to page, "source" to source))
        fragment.findNavController().navigate(R.id.nav_to_introDialog)
    }

    // Following a tournament from the list: its request runs in the fragment's lifecycleScope, then
    // the view model reloads the day's matches (TaskRunnable kind 6).
    override fun onToggleFavorite(id: Int?, type: String) {
        // Whatever type is, the request gets a Tournament holding only this id, with its other
        // fields null.
        fragment.lifecycleScope.launch(block = TournamentRequestLambda(fragment.viewModel, Tournament(id)))
    }

    override fun onMatchItemClick(id: Int?, item: MatchesItem) {
        // A null id becomes 0 in the action's arguments.
        fragment.findNavController().navigate(ActionMatchesFragmentToMatchDetailsFragment(id ?: 0, item))
    }
}
