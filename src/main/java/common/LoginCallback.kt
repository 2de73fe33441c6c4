/*
 * Ignores null and false; true calls onLoggedIn, and any non-Boolean value, such as a response
 * object, goes to onLoggedOut.
 */
package common

/**
 * Observes the login state (true while a user is logged in): a login runs [onLoggedIn]; a
 * logged-out state hands the value to [onLoggedOut] only when it is not a plain state, i.e. a
 * response that the caller handles.
 */
class LoginCallback(
    private val kind: Int,
    private val onLoggedIn: () -> Any?,
    private val onLoggedOut: (Any?) -> Any?
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        if (value == true) {
            onLoggedIn()
        } else if (value != null && value !is Boolean) {
            onLoggedOut(value)
        }
    }
}
