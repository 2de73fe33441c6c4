/*
 * Lets callers hand over an action whose body may suspend, to be run from a coroutine.
 */
package actions

/**
 * An action that runs inside a coroutine.
 */
interface SuspendAction {
    suspend fun invoke()
}
