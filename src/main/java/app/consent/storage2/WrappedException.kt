/*
 * Exception carrying a required message and optional cause to Exception.
 */
package app.consent.storage2

class WrappedException(override val message: String, override val cause: Throwable?) :
    Exception(message, cause)
