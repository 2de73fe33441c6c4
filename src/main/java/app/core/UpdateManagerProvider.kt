package app.core

import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import dk.zenmero.MainActivity

/**
 * Supplies the activity's app update manager for [kind] 0 and the activity itself otherwise.
 */
class UpdateManagerProvider(val activity: MainActivity, val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // Kind 0 builds a new update manager on every call; nothing is cached between calls.
        0 -> AppUpdateManagerFactory.create(activity)
        else -> activity
    }
}
