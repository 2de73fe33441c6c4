/*
 * Keeps one Danish-for-Denmark Locale, exposed as a static field of the object for shared use.
 */
package app.media

import java.util.Locale

/**
 * The app's locale for dates and numbers, Danish.
 */
object LocaleHolder {
    @JvmField
    val locale: Locale = Locale("da", "DK")
}
