package app.error

/**
 * Overrides message as non-null, unlike the nullable Throwable.message.
 */
open class MessageException(override val message: String, cause: Throwable?) : Exception(message, cause)
