/*
 * Pairs two key-value stores and exposes them under the names the migration code reads.
 */
package app.preference

import storage.KeyValueStorage

/**
 * The two stores the consent storage migrations work on: the consent code's own (first) and the
 * app's default preferences, where the TCF keys live (second).
 */
class MultiTypeHandler(val first: KeyValueStorage, val second: KeyValueStorage) {
    val sdkStorage get() = first
    val defaultStorage get() = second
}
