// Stand-in for the consent SDK's date type (time.DateTime): a point in time in ms with calendar steps.
package time

import java.util.Calendar
import java.util.concurrent.TimeUnit

class DateTime(private val millis: Long = System.currentTimeMillis()) {
    fun timestamp(): Long = millis

    /** This time moved by amount of the java.util.Calendar field (2: months). */
    fun add(field: Int, amount: Int): DateTime =
        DateTime(Calendar.getInstance().apply { timeInMillis = millis; add(field, amount) }.timeInMillis)

    /** Whole days since the epoch. */
    val day: Int get() = TimeUnit.MILLISECONDS.toDays(millis).toInt()
}
