package logging

/**
 * The app's debug log. Its calls carry no message or arguments to write, so they log nothing.
 */
object BundleLogger {
    fun log() {}

    fun logDebug(args: Array<Any?>) {}

    fun logError(args: Array<Any?>) {}

    fun logWarning(args: Array<Any?>) {}
}
