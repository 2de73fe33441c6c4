/*
 * Builds the sheet's arguments from a navigation bundle holding one kind.
 */
package tabledetails

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The statistics sheet's arguments. "type" holds the statistics kind, as a StatisticsTypeEnum
 * (ActionTableDetailsFragmentToStatisticsBottomDialogFragment) or as its name (PlayersPagerFragment).
 */
data class StatisticsArguments(val kind: Kind) : NavArgs {
    enum class Kind { TOPSCORERS, ASSISTS }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StatisticsArguments {
            // Set before reading so a stored enum or parcelable value can be unmarshalled with the
            // app's classes.
            bundle.classLoader = StatisticsArguments::class.java.classLoader
            // A missing key defaults to TOPSCORERS, and text that is not a Kind name makes valueOf
            // throw IllegalArgumentException.
            val type = bundle.get("type")?.toString() ?: Kind.TOPSCORERS.name
            return StatisticsArguments(Kind.valueOf(type))
        }
    }
}
