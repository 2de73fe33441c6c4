/*
 * Reads typed values from the app's preferences file and writes any of four value types to it,
 * applying each put at once.
 */
package prefs

import android.content.SharedPreferences
import dk.zenmero.AppContext
import dk.zenmero.common.SharedPrefKey
import dk.zenmero.common.SharedPrefType

/**
 * The app's shared preferences, read by SharedPrefKey and written by key name.
 */
object SharedPrefsHelper {

    /**
     * The file is opened on each call, named by the package name plus "_preferences", and mode 0
     * keeps it private to the app.
     */
    fun preferences(): SharedPreferences =
        AppContext.context.getSharedPreferences(AppContext.context.packageName + "_preferences", 0)

    /**
     * Returns null when nothing is stored under the key.
     */
    fun get(key: SharedPrefKey): Any? {
        val preferences = preferences()
        // The defaults below are never returned because of this check, so a stored 0 or false is
        // told apart from an absent key.
        if (!preferences.contains(key.name)) {
            return null
        }
        return when (key.type) {
            SharedPrefType.STRING -> preferences.getString(key.name, null)
            SharedPrefType.INTEGER -> preferences.getInt(key.name, 0)
            SharedPrefType.BOOLEAN -> preferences.getBoolean(key.name, false)
            SharedPrefType.LONG -> preferences.getLong(key.name, 0L)
        }
    }

    fun put(value: Any, key: String) {
        val editor = preferences().edit()
        // Any other value type writes nothing, though the empty edit is still applied.
        when (value) {
            is String -> editor.putString(key, value)
            is Int -> editor.putInt(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Long -> editor.putLong(key, value)
        }
        editor.apply()
    }
}
