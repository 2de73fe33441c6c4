package app.sellanix

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every value to [callback]. It is equal to any other observer
 * function adapter that wraps the same function.
 */
class ObserverFunctionAdapter(
    val callback: (Any?) -> Unit,
    val kind: Int
) : Observer<Any?>, FunctionAdapter {

    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = callback

    /**
     * Equality and hashCode depend only on callback, so LiveData treats two adapters wrapping the
     * same function as one observer whatever their kind.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return callback == other.functionDelegate
        }
        return false
    }

    override fun hashCode(): Int = callback.hashCode()
}
