/*
 * Holds a block's Result and the callbacks that wait for it.
 */
package app.async

/**
 * The outcome of a block that CoroutineRunner runs on its async context: the result once it is
 * known, and the callbacks that take it (each runs at most once).
 */
class BlockingVal {
    var result: Result<Any?>? = null
    var onSuccess: ((Any?) -> Unit)? = null
    var onFailure: ((Throwable) -> Unit)? = null

    /** Hands a failure to callback: at once if the block has already failed, else when it fails. */
    fun onFailure(callback: (Throwable) -> Any?) {
        // No result yet, or a success, gives null here, so the callback is stored for later. A
        // stored callback replaces any earlier one.
        val failure = result?.exceptionOrNull()
        if (failure != null) callback(failure) else onFailure = { callback(it) }
    }
}
