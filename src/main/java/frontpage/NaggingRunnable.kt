/*
 * Runs later and shows the sheet only when three things hold: the news fragment is resumed, the
 * news screen is still the destination, and the consent flag is false or unset.
 */
package frontpage

import androidx.navigation.fragment.findNavController
import dk.zenmero.R
import dk.zenmero.news.NewsFragment

/**
 * Shows the create-user nagging sheet over the news screen and notes the time, so that it waits a
 * week before it shows again.
 */
class NaggingRunnable(
    private val kind: Int,
    private val fragment: NewsFragment,
    private val preferences: NaggingPreferences
) : Runnable {
    override fun run() {
        // The article page opens as a dialog over the news page, which stays resumed beneath it; the consent
        // banner may have opened since the timer started.
        if (fragment.isResumed && fragment.findNavController().currentDestination?.id == R.id.newsFragment &&
            !preferences.b.getBoolean("CMP_DIALOG_OPEN", false)
        ) {
            // apply writes to disk in the background; the new time can be read from the
            // preferences at once.
            preferences.b.edit().putLong("NAGGING_DIALOG_LAST_DATE_SHOWN", System.currentTimeMillis()).apply()
            fragment.findNavController().navigate(R.id.action_newsFragment_to_createUserNaggingDialog)
        }
    }
}
