/*
 * l only calls setValue, which LiveData rejects with IllegalStateException off the main thread.
 */
package androidx.lifecycle

/**
 * MutableLiveData under the shrunk name the bindings and the article models use: l sets the value
 * (on the main thread).
 */
open class d0_2<T> : MutableLiveData<T> {
    constructor() : super()
    constructor(value: T) : super(value)

    fun l(value: T) {
        setValue(value)
    }
}
