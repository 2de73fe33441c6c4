/*
 * Reads the fragment's view model, then reloads favorites with an action to follow the given
 * tournament, passing a null id when there is no tournament.
 */
package matches

import actions.SuspendAction
import app.sellanix.FavoritesActionFunction
import app.sellanix.FavoritesRepository
import dk.zenmero.matches.MatchesFragment
import dk.zenmero.networking.Tournament
import ui.LambdaAdapter

class TournamentFollowAction(private val fragment:MatchesFragment, private val tournament:Tournament?):SuspendAction{
    override suspend fun invoke(){
        // Fails early if the fragment's view model is not initialized yet
        fragment.viewModel
        FavoritesRepository.loadFavorites(null, LambdaAdapter(null, 2), FavoritesActionFunction(2, tournament?.id, "tournament"))
    }
}
