/*
 * Holds a day's Date, plus a Calendar created with each instance.
 */
package matches

import java.util.Calendar
import java.util.Date

/**
 * One day cell of a calendar week; the binding reads the weekday and day of month through calendar.
 */
class CalendarDay(val date: Date) {
    val calendar: Calendar? = Calendar.getInstance()
}
