/*
 * Converts color strings into ARGB ints, falling back to the theme's white or dark color.
 */
package app.club

import android.graphics.Color as AndroidColor
import dk.zenmero.AppContext.context
import dk.zenmero.R
import dk.zenmero.networking.Color

object ColorUtils {
    @JvmStatic
    @JvmOverloads
    fun parseColorOrDefault(color: String?, switch: Boolean = false, alpha: Int? = null): Int {
        // Both null and unparsable input fall back to getThemeColor(switch).
        val color = color?.let {
            try {
                AndroidColor.parseColor(it)
            } catch (e: IllegalArgumentException) {
                getThemeColor(switch)
            }
        } ?: getThemeColor(switch)

        // A given alpha replaces the parsed one; for example, alpha 128 on #FF0000 gives
        // 0x80FF0000.
        return if (alpha != null) AndroidColor.argb(
            alpha, AndroidColor.red(color), AndroidColor.green(color), AndroidColor.blue(
                color
            )
        )
        else color
    }

    fun getThemeColor(switch: Boolean = false) = context.run { if (switch) getColor(R.color.white) else getColor(R.color.dark) }

    @JvmField
    var defaultColor = Color()
}
