/*
 * On any error, sets false on the live data through setValue, which must run on the main thread; a
 * null live data does nothing.
 */
package app.ui2

import androidx.lifecycle.MutableLiveData
import io.reactivex.rxjava3.functions.Consumer

/** A report of a comment or user failed: the page's live data gets false. */
class FlagErrorConsumer(val kind: Int, private val liveData: MutableLiveData<*>?) : Consumer<Throwable> {
    @Suppress("UNCHECKED_CAST")
    override fun accept(error: Throwable) {
        (liveData as MutableLiveData<Any?>?)?.value = false
    }
}
