/*
 * Wraps a SharedPreferences with string reads and writes, an int write and removal, each write
 * committed by apply.
 */
package storage

import android.content.SharedPreferences

/**
 * String values of the consent code, kept in its preferences file.
 */
class KeyValueStorage(val preferences: SharedPreferences) {
    fun getString(key: String, default: String?): String? = preferences.getString(key, default)

    /**
     * An alias of getString, just as putString only calls put.
     */
    fun get(key: String, default: String?): String? = getString(key, default)

    fun put(key: String, value: String) {
        // apply updates memory at once and writes to disk in the background.
        preferences.edit().putString(key, value).apply()
    }

    fun putString(key: String, value: String) = put(key, value)

    fun putInt(key: String, value: Int) {
        preferences.edit().putInt(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}
