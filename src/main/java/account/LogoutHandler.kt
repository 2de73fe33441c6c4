/*
 * A single-method interface, so Kotlin callers can hand over the logout result with a lambda.
 */
package account

/**
 * Told when the server has answered the logout's device-token deletion (DispatchingCallback's
 * onComplete path); [response] is the answer, or null when the request failed.
 */
fun interface LogoutHandler {
    fun onLogout(response: Any?)
}
