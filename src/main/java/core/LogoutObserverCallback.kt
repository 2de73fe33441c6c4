/*
 * Invoked with any response, null included, it passes that value unchanged to handler.onLogout.
 */
package core

import account.LogoutHandler

/** Observes the device-token deletion's answer and hands it to [handler]; [kind] 0 is the one use. */
class LogoutObserverCallback(@JvmField val handler: LogoutHandler, @JvmField val kind: Int) : (Any?) -> Unit {
    override fun invoke(response: Any?) {
        handler.onLogout(response)
    }
}
