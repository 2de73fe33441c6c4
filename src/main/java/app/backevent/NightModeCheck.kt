package app.backevent

import android.content.res.Configuration
import android.content.res.Resources

/**
 * Masks uiMode down to its night bits, so UI_MODE_NIGHT_UNDEFINED counts as not night.
 */
object NightModeCheck : (Resources) -> Boolean {
    /**
     * Check if the night mode is active
     *
     * @param resources [Resources]
     * @return `true` if the night mode is active otherwise `false`
     */
    override fun invoke(resources: Resources): Boolean =
        (resources.configuration.uiMode and
            Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES
}
