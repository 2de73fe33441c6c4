package app.error

/**
 * Overrides message as non-null, unlike the nullable Throwable.message. Unchecked, as Kotlin
 * exceptions are: the Java coroutine frames that re-enter suspend functions declare it.
 */
open class MessageException(override val message: String, cause: Throwable?) : RuntimeException(message, cause)
