package errors

import app.error.MessageException

/**
 * A consent resource could not be loaded.
 */
class LoadException(message: String, cause: Throwable?) : MessageException(message, cause)
