/*
 * Acts as a one-argument function whose behaviour depends on kind. Kind 0 cancels the owner as a
 * Job and ignores the input. Any other kind treats the owner as a SessionHolder and the input as a
 * String, and stores a new session with the current time. It skips that store when the session
 * timestamp read from key-value storage falls on the current day.
 */
package app.coroutines

import app.session.SessionHolder
import storage.MigratingStorage as DeviceStorage
import app.time.Timestamp
import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Job

class SessionCheckHandler(private val owner: Any, private val kind: Int) : (Any?) -> Unit {
    override operator fun invoke(input: Any?) {
        when (this.kind) {
            0 -> (this.owner as Job).cancel(null)
            else -> {
                val value = input as String
                val sessionStore = (this.owner as SessionHolder).sessionStore
                val storage = sessionStore.storage as DeviceStorage
                val key = StorageKeys.SESSION_TIMESTAMP.text
                val stored = storage.keyValueStorage.get(key, null)
                var timestamp: Long? = null
                if (stored != null) {
                    try {
                        // A missing or non-numeric value leaves timestamp null, so a session is
                        // stored.
                        timestamp = stored.toLong()
                    } catch (e: Throwable) {
                        // an unreadable value counts as no stored session
                    }
                }
                if (timestamp != null) {
                    val lastSessionDay = Timestamp(timestamp).startOfDay()
                    // Example: if the two day starts are 24 hours apart, the conversion gives 1
                    // and a session is stored; a smaller or negative gap becomes 0 or less and
                    // returns.
                    val elapsed = Timestamp().startOfDay().toMillis() - lastSessionDay.toMillis()
                    // at most one session per calendar day
                    if (TimeUnit.DAYS.convert(elapsed, TimeUnit.MILLISECONDS).toInt() < 1) {
                        return
                    }
                }
                sessionStore.storeSession(Timestamp().toMillis(), value)
            }
        }
    }
}
