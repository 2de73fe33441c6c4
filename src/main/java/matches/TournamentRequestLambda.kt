/*
 * Suspend lambda that starts a tournament request through FavoritesRepository.loadFavorites and
 * reports back to the MatchesViewModel through a callback.
 */
package matches

import app.backevent.TaskRunnable as ViewModelCallback
import dk.zenmero.networking.Tournament
import kotlinx.coroutines.CoroutineScope
import app.sellanix.FavoritesActionFunction as RequestParams
import app.sellanix.FavoritesRepository as RequestRunner
import ui.LambdaAdapter as CallbackWrapper

class TournamentRequestLambda(
    private val viewModel: MatchesViewModel,
    private val tournament: Tournament?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The same callback object is passed directly and also wrapped in a CallbackWrapper. A
        // null tournament sends a null id.
        val callback = ViewModelCallback(viewModel, 6)
        RequestRunner.loadFavorites(
            callback,
            CallbackWrapper(callback, 2),
            RequestParams(2, tournament?.id, "tournament")
        )
    }

}
