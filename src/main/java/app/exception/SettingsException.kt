/*
 * Exception that carries a message and always has an IllegalArgumentException as its cause.
 */
package app.exception

class SettingsException(message: String, cause: IllegalArgumentException) :
    Exception(message, cause) {

    companion object
}
