package app.request

/**
 * A request to a consent server failed.
 */
class RequestException(message: String, cause: Throwable?) : RuntimeException(message, cause)
