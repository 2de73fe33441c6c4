/*
 * Sets the live data to the received value, or to null when that value is a Throwable; setValue
 * requires the main thread.
 */
package app.ui2

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer

/**
 * Hands a request's outcome to a LiveData: the response, or null when the request failed.
 */
class ResultConsumer(private val kind: Int, private val liveData: MutableLiveData<Any>) : Consumer<Any> {
    override fun accept(value: Any) {
        liveData.value = if (value is Throwable) null else value
    }
}
