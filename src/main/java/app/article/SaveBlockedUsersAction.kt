/*
 * Saves the blocked user ids as a comma-joined BLOCKED_USERS preference.
 */
package app.article

object SaveBlockedUsersAction {
    suspend fun save() {
        AppConfig.secondaryList.joinToString(",").let {
            AppConfig.preferences.edit().putString("BLOCKED_USERS", it).apply()
        }
    }
}
