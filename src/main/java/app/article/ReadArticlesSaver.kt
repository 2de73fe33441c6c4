/*
 * Persists the read-article set: it wraps SettingsStore.readArticles, converts it to JSON with
 * Gson, and stores it in shared preferences under the read-article key.
 */
package app.article

import prefs.SharedPrefsHelper
import dk.zenmero.common.SharedPrefKey

object ReadArticlesSaver {
    fun save() {
        val container = ReadArticleContainer(SettingsStore.readArticles)
        val jsonString = SettingsStore.gson.toJson(container)
        SharedPrefsHelper.put(jsonString, SharedPrefKey.SHARED_PREFERENCE_ARTICLE_READ_KEY.name)
    }
}
