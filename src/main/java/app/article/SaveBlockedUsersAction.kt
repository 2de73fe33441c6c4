package app.article

object SaveBlockedUsersAction {
    suspend fun save() {
        // Saved as one comma-joined string; apply() writes it asynchronously.
        AppConfig.recentItems.joinToString(",").let {
            AppConfig.sharedPrefs.edit().putString("BLOCKED_USERS", it).apply()
        }
    }
}
