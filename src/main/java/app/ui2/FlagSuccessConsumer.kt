/*
 * On any value, sets true on the live data through setValue, which must run on the main thread; a
 * null live data does nothing.
 */
package app.ui2

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer

/** A report of a comment or user went through: the page's live data gets true. */
class FlagSuccessConsumer(val kind: Int, private val liveData: MutableLiveData<*>?) : Consumer<Any> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(value: Any) {
        (liveData as MutableLiveData<Any?>?)?.value = true
    }
}
