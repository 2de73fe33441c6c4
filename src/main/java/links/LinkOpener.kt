/*
 * Starts a VIEW intent for a URL and swallows the case where nothing handles it.
 */
package links

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/** Opens a link of the consent banner (privacy policy, imprint) in the browser. */
object LinkOpener {
    @JvmStatic
    fun open(context: Context, url: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        // A context that is not an activity, such as the application, can only start an activity
        // in a new task, hence the flag.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            // No browser: the link stays unopened.
        }
    }
}
