/*
 * Resets the favourites load flag, then runs the callback.
 */
package session

import app.sellanix.FavoritesRepository

/**
 * Starts the signed-in session after a login: the favourites cached while logged out are dropped,
 * so the next load fetches the user's own, then [onDone] runs.
 */
fun startLoginFlow(onDone: () -> Unit) {
    // Cleared before onDone so anything onDone starts sees the flag unset.
    FavoritesRepository.dataLoaded = false
    onDone()
}
