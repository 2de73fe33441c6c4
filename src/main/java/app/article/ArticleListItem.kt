/*
 * Base class for every article-page row. It fixes the row's view type, holds one selection flag,
 * and offers a Danish relative-date formatter.
 */
package app.article

import java.util.Locale
import java.util.TimeZone
import org.threeten.bp.LocalDateTime
import org.threeten.bp.temporal.ChronoUnit

abstract class ArticleListItem(val viewType: Int) {
    var selected = false
    /** The row's ad (or league banner) was requested; the page marks it unrendered to request it again. */
    var isSelected: Boolean
        get() = selected
        @JvmName("setIsSelected")
        set(value) { selected = value }
    var isRendered: Boolean
        get() = selected
        set(value) { selected = value }

    /**
     * The hash depends only on viewType; equality stays identity unless a subclass overrides it.
     */
    override fun hashCode(): Int {
        return viewType * 31 + 1333195168
    }

    companion object {
        @JvmStatic
        fun formatRelativeDate(date: String): String {
            var result: String
            // Empty input gives an empty string; any other input must match yyyy-MM-dd HH:mm:ss or
            // parse throws. Example: a date 90 minutes old gives 5400 seconds and 90 minutes, then
            // 1 hour, so "1 time". A date 10 days old falls through to day, month abbreviation and
            // year. A date in the future gives a negative seconds count and so the seconds form.
            result = if (date.length > 0) {
                val localDate = LocalDateTime.parse(date, org.threeten.bp.format.DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.getDefault()))
                // TimeZone.setDefault changes the default zone for the whole process, and it runs
                // before LocalDateTime.now reads that zone; the replacement is the older
                // identifier of the same zone.
                if (TimeZone.getDefault().id == "America/Nuuk") {
                    TimeZone.setDefault(TimeZone.getTimeZone("America/Godthab"))
                }
                val now: LocalDateTime = LocalDateTime.now()
                val minutes = ChronoUnit.MINUTES.between(localDate, now)
                val hours = ChronoUnit.HOURS.between(localDate, now)
                val days = ChronoUnit.DAYS.between(localDate, now)
                val seconds = ChronoUnit.SECONDS.between(localDate, now)
                if (seconds < 60.toLong()) {
                    seconds.toString() + " sek"
                } else if (minutes < 60.toLong()) {
                    minutes.toString() + " min"
                } else if (hours < 24.toLong()) {
                    if (hours == 1.toLong()) "1 time" else hours.toString() + " timer"
                } else if (days < 7.toLong()) {
                    if (days == 1.toLong()) "1 dag" else days.toString() + " dage"
                } else {
                    localDate.dayOfMonth.toString() + ". " + monthAbbreviation(localDate.monthValue) + " " + localDate.year
                }

            } else {
                ""
            }

            return result
        }

        /**
         * monthValue is always 1 to 12, so else only covers 12.
         */
        private fun monthAbbreviation(month: Int): String {
            return when(month) {
                1 -> "Jan."
                2 -> "Feb."
                3 -> "Mar."
                4 -> "Apr."
                5 -> "Maj"
                6 -> "Jun."
                7 -> "Jul."
                8 -> "Aug."
                9 -> "Se."
                10 -> "Okt."
                11 -> "Nov."
                else -> "Dec"
            }
        }
    }


}
