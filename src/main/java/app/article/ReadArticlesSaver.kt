package app.article

import app.prefs.SecurePreferences
import dk.zenmero.common.SharedPrefKey

object ReadArticlesSaver {
    fun save() {
        // The whole current set is serialized on every call.
        val container = ReadArticleContainer(SettingsStore.readArticles)
        val jsonString = SettingsStore.gson.toJson(container)
        SecurePreferences.save(jsonString, SharedPrefKey.SHARED_PREFERENCE_ARTICLE_READ_KEY.name)
    }
}
