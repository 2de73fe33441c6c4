/*
 * Shows a rate-the-app dialog and records the answer in the rate_preferences file under the keys
 * show_rate and launch_count.
 */
package androidx.constraintlayout.widget

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import dk.zenmero.R

/**
 * The rate prompt. c holds its launch count and whether it may still be shown.
 */
class z_2(context: Context) {

    /**
     * Mode 0 is MODE_PRIVATE, so the file belongs to this app alone.
     */
    @JvmField
    val c: SharedPreferences = context.getSharedPreferences("rate_preferences", 0)

    /**
     * Asks the user to rate the app in the store. Rating turns the launch-count prompt off;
     * declining a prompt that the launch count brought up starts the count again.
     */
    fun l(context: Context, fromLaunchCount: Boolean) {
        // Dismissing the dialog without a button, by back or an outside touch, writes nothing to
        // the preferences.
        AlertDialog.Builder(context)
            .setMessage(R.string.rate_message)
            .setPositiveButton(R.string.rate_confirm) { _, _ ->
                c.edit().putBoolean("show_rate", false).apply()
                // The show_rate write is queued with apply before the store page opens; the market
                // URI names this app's own package.
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + context.packageName)))
            }
            .setNegativeButton(R.string.rate_decline) { _, _ ->
                if (fromLaunchCount) {
                    // With the count back at 0 it must climb again before the launch-count prompt
                    // can return; a prompt opened any other way keeps its count.
                    c.edit().putInt("launch_count", 0).apply()
                }
            }
            .show()
    }
}
