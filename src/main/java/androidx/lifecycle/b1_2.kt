/*
 * Passes each observed value to function through an unchecked cast, so a value of the wrong type
 * fails at the function's own cast.
 */
package androidx.lifecycle

/**
 * The shrunk Observer adapter: each value goes to [function] (a `(T) -> Unit` callback of the
 * caller). [kind] only tells the call sites apart.
 */
class b1_2(@JvmField val function: Function1<Nothing, Any?>, @JvmField val kind: Int) : Observer<Any?> {
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        (function as (Any?) -> Any?).invoke(value)
    }
}
