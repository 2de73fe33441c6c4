/*
 * Each invoke wraps the current date and time in a new i_2.
 */
package initializers

import androidx.databinding.ObservableField
import androidx.databinding.i_2
import java.util.Calendar

/**
 * Creates the first value of a lazily built observable; the selected day of the matches
 * calendar starts at today.
 */
class LazyInitializer(private val kind: Int) : () -> i_2<Any?> {
    /**
     * getInstance reads the clock in the default time zone and locale.
     */
    override fun invoke(): i_2<Any?> = i_2(Calendar.getInstance().time)
}
