/*
 * Reads wall-clock time from System.currentTimeMillis, in milliseconds since the epoch.
 */
package app.time

/**
 * The current time, in milliseconds since the epoch.
 */
class TimeProvider {
    fun now(): Long = System.currentTimeMillis()
}
