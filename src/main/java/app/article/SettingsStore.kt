/*
 * Loads the read-article set from shared preferences once, on first use, and keeps it in memory.
 * Callers add ids to readArticles and call sendViewCount to store the set again.
 */
package app.article

import androidx.databinding.i_2
import com.google.gson.Gson
import dk.zenmero.common.SharedPrefKey
import prefs.SharedPrefsHelper

/**
 * The ids of the articles the user has read, kept across launches, and the id of the article
 * opened last (0 when none is pending).
 */
object SettingsStore {
    val gson = Gson()

    /**
     * With no stored value the set starts empty. Otherwise the stored JSON is parsed into a
     * ReadArticleContainer and copied into a mutable set.
     */
    val readArticles: MutableSet<String> = (SharedPrefsHelper.get(SharedPrefKey.SHARED_PREFERENCE_ARTICLE_READ_KEY) as String?)
        ?.let { gson.fromJson(it, ReadArticleContainer::class.java).readArticles.toMutableSet() }
        ?: mutableSetOf()

    val instance = i_2<Int>(0)

    /** The article pager's names: the read set, the article opened last, and saving the set. */
    val viewedIds get() = readArticles
    val currentArticleId get() = instance
    fun sendViewCount() = ReadArticlesSaver.save()

    /** The id of the article opened last, as the news pages observe it. */
    val observable: i_2<Int> get() = instance
}
