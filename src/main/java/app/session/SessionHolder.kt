/*
 * Holds the session tracker and settings id; owner runs a SessionCheckHandler built on this holder
 * for the settings id, and timer is assigned from outside.
 */
package app.session

import app.coroutines.SessionCheckHandler
import java.util.Timer

/**
 * The consent code's usage tracker: each run of [owner] counts a session of the settings id on the
 * session tracker, at most one a calendar day; [timer] repeats the runs while the consent code lives.
 */
class SessionHolder(val sessionStore: SessionTracker, private val settingsId: String) {
    var timer: Timer? = null

    val owner: () -> Unit = { SessionCheckHandler(this, 1).invoke(settingsId) }
}
