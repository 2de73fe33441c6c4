/*
 * Process-wide login state: one main-thread coroutine scope, whose SupervisorJob keeps one failing
 * job from cancelling the others, and one untyped string-keyed cache.
 */
package account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * The login and create-user sheets' shared state: a main-thread scope whose work outlives the
 * sheet that starts it, and a cache the login-or-create sheet clears when it is dismissed.
 */
object LoginScope {
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    val cache = HashMap<String, Any?>()
}
