package app.article

object SaveBlockedCommentsAction {
    suspend fun save() {
        // Stored as one comma-joined string; an empty collection saves an empty string.
        AppConfig.pendingItems.joinToString(",").let {
            AppConfig.sharedPrefs.edit().putString("BLOCKED_COMMENTS", it).apply()
        }
    }
}
