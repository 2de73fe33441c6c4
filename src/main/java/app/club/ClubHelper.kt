/*
 * Returns an anonymous id that is kept across calls: it is read from shared preferences, and when
 * missing or empty a random UUID is created and stored.
 */
package app.club

import prefs.SharedPrefsHelper
import dk.zenmero.common.SharedPrefKey
import java.util.UUID

object ClubHelper {
    fun getAnonymousId(): String {
        val k = SharedPrefKey.SHARED_PREFERENCE_SNOWPLOW_ANON_ID_KEY
        var id = SharedPrefsHelper.get(k) as String?
        if (id.isNullOrEmpty()) {
            id = UUID.randomUUID().toString()
            SharedPrefsHelper.put(id, k.name)
        }
        return id
    }
}
