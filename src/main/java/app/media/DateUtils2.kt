package app.media

import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewParent
import bottomsheet.BottomSheetShowListener
import com.google.android.material.bottomsheet.BottomSheetDialog
import dk.zenmero.R
import java.text.SimpleDateFormat
import java.util.Date

object DateUtils2 {

    @JvmField
    var baseUrl: String = ""

    /**
     * Sets a [BottomSheetShowListener] as the dialog's show listener.
     */
    @JvmStatic
    fun setFullExpandedBottomSheet(context: Context, dialog: BottomSheetDialog, stepSize: Int) {
        dialog.setOnShowListener(BottomSheetShowListener(context, stepSize))
    }

    /**
     * Format a Date for display as a section header ("d. MMM yyyy").
     */
    @JvmStatic
    fun formatDate(date: Date): String {
        val locale = LocaleHolder.locale
        // Each call makes its own SimpleDateFormat because instances are not thread-safe. This
        // keeps these helpers usable from any thread.
        val formatter = SimpleDateFormat("d. MMM yyyy", locale)
        var result = formatter.format(date)

        // Capitalize the first character.
        if (result.isNotEmpty()) {
            result = result.replaceFirstChar { if (it.isLowerCase()) it.titlecase(locale) else it.toString() }
        }
        return result
    }

    /**
     * Format a Date to "HH:mm".
     */
    @JvmStatic
    fun formatTime(date: Date): String {
        val formatter = SimpleDateFormat("HH:mm", LocaleHolder.locale)
        return formatter.format(date)
    }

    /**
     * Check if two dates are on the same calendar day (yyyy-MM-dd).
     */
    @JvmStatic
    fun isSameDay(d1: Date, d2: Date): Boolean {
        // Both dates are formatted in the default time zone, so the result follows that zone.
        val formatter = SimpleDateFormat("yyyy-MM-dd", LocaleHolder.locale)
        return formatter.format(d1) == formatter.format(d2)
    }

    /**
     * Get offset of a view inside the scroll container.
     */
    @JvmStatic
    fun getTopInScrollView(child: View): Int? {
        if (!child.isLaidOut) return null

        var offset = child.top
        var parent: ViewParent? = child.parent

        // At most 20 ancestors are checked. If the container isn't found by then, the result is
        // null.
        for (i in 0..19) {
            if (parent is View) {
                if (parent.id == R.id.scroll_view_container) return offset

                // The container's own top is excluded, e.g. child top 10 under a parent at 40
                // inside the container gives 50.
                offset += parent.top
            }
            parent = parent?.parent
        }
        return null
    }

    /**
     * Parse "yyyy-MM-dd HH:mm:ss" into Date.
     */
    @JvmStatic
    fun parseDate(str: String): Date {
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", LocaleHolder.locale)
        // An unparseable start of the string throws ParseException.
        return formatter.parse(str)!!
    }

    /** Puts a scroll view back at a saved offset once it is laid out. */
    @JvmStatic
    fun restoreScroll(scrollView: View, y: Int) {
        scrollView.post { scrollView.scrollTo(0, y) }
    }

    @JvmStatic
    fun dpToPx(dp: Int): Int {
        // The result is truncated, e.g. 3 dp at density 2.75 gives 8.
        return (dp * Resources.getSystem().displayMetrics.density).toInt()
    }

    /**
     * Check if d1 falls on d2's calendar day or a later one (yyyy-MM-dd).
     */
    @JvmStatic
    fun isOnOrAfter(d1: Date, d2: Date): Boolean {
        val formatter = SimpleDateFormat("yyyy-MM-dd", LocaleHolder.locale)
        return formatter.format(d1) >= formatter.format(d2)
    }

    /**
     * Check if two dates are in the same month (yyyy-MM).
     */
    @JvmStatic
    fun isSameMonth(d1: Date, d2: Date): Boolean {
        val formatter = SimpleDateFormat("yyyy-MM", LocaleHolder.locale)
        return formatter.format(d1) == formatter.format(d2)
    }
}
