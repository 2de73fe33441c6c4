/*
 * Global slots for the Context and an activity supplier; reading context before assignment throws
 * UninitializedPropertyAccessException.
 */
package dk.zenmero

import android.content.Context

/**
 * The application context, set once by BoldApplication.onCreate.
 */
object AppContext {
    lateinit var context: Context

    /** The running main activity, set by MainActivity.onCreate. */
    var activityProvider: (() -> Any)? = null
}
