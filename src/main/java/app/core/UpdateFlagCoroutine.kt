package app.core

/**
 * Starts an update check whenever the collected flag is true.
 */
internal suspend fun AppUpdateActivity.runUpdateFlag(flagValue: Boolean?) {
    // Null and false both skip the check; only true starts it.
    if (flagValue == true) {
        checkForUpdate()
    }
}
