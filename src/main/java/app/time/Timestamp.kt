/*
 * Holds a millisecond epoch value, defaulting to the moment of construction; startOfDay zeroes the
 * hour, minute, second and millisecond in the default time zone.
 */
package app.time

import java.util.Calendar

/**
 * A point in time, in milliseconds since the epoch (now unless given).
 */
class Timestamp(private val millis: Long = System.currentTimeMillis()) {
    fun toMillis(): Long = millis

    /** Midnight of this point's day in the device's time zone. */
    fun startOfDay(): Timestamp {
        // For example, 14:35:10.250 local time becomes 00:00:00.000 of the same local day.
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = millis
        calendar.set(Calendar.HOUR_OF_DAY, 0)
        calendar.set(Calendar.MINUTE, 0)
        calendar.set(Calendar.SECOND, 0)
        calendar.set(Calendar.MILLISECOND, 0)
        return Timestamp(calendar.timeInMillis)
    }
}
