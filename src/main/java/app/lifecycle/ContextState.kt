package app.lifecycle

import android.app.Activity
import android.content.Context

/** True when the context is an activity that is finishing or destroyed: nothing is shown on it. */
fun isContextFinishing(context: Context): Boolean =
    (context as? Activity)?.let { it.isFinishing || it.isDestroyed } == true
