/*
 * Pairs a string key with a Long value that may be null.
 */
package app.preference

/**
 * As a data class, equality and hashing compare both key and value.
 */
data class Preference(
    val key: String,
    val value: Long?,
)
