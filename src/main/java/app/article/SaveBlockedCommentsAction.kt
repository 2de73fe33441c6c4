/*
 * Saves the hidden comment ids as one comma-joined string preference.
 */
package app.article

object SaveBlockedCommentsAction {
    suspend fun save() {
        AppConfig.primaryList.joinToString(",").let {
            AppConfig.preferences.edit().putString("BLOCKED_COMMENTS", it).apply()
        }
    }
}
