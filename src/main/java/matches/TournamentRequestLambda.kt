package matches

import callbacks.ViewModelCallback
import dk.zenmero.networking.Tournament
import kotlinx.coroutines.CoroutineScope
import requests.RequestParams
import requests.RequestRunner
import wrappers.CallbackWrapper

class TournamentRequestLambda(
    private val viewModel: MatchesViewModel,
    private val tournament: Tournament?
) : suspend (CoroutineScope) -> Unit {
    /**
     * A null tournament still sends the request, with a null id in its parameters.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val callback = ViewModelCallback(viewModel, 6)
        RequestRunner.execute(
            callback,
            CallbackWrapper(callback, 2),
            RequestParams(2, tournament?.id, "tournament")
        )
    }

}
