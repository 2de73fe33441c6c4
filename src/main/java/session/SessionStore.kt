/*
 * Reads Session.state afresh on each call and caches nothing.
 */
package session

import core.Session

/** The session as the reload after a long pause reads it: active once the pause timer has run out, until that reload resets it. */
object SessionStore {
    fun isActive(): Boolean = Session.state.get()
}
