package app.core2

import com.usercentrics.sdk.UsercentricsBanner as x0_2
import androidx.security.crypto.e_2
import com.usercentrics.sdk.v2.settings.data.Customization as ConsentStorage
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

// The gate: whether the buffer may drain now.
private typealias DispatchingFunction = () -> Boolean

/**
 * A gated buffer holds items until a gate function signals it is safe to drain the buffer.
 * After the buffer drains or once the gate returns true, every new item is passed to the
 * consumer immediately.
 */
@Suppress("UNCHECKED_CAST")
class GatedBuffer<T> {

    @JvmField
    val lock: Any?

    @JvmField
    val gate: Any?

    @JvmField
    val consumer: Any?

    @JvmField
    val buffer: Any?

    @JvmField
    var drained = false

    /**
     * Instances built with this constructor, or with the e_2 ones, hold no ReentrantLock. drain,
     * emit and remove only work on objects made by the (consumerFn, gateFn) constructor.
     */
    constructor(
        customization: ConsentStorage?,
        settings: ConsentSettings?,
        appCompat: x0_2?,
        enabled: Boolean,
        selectedAdTechProvidersIds: List<*>
    ) {
        this.consumer = customization
        this.gate = settings
        this.buffer = appCompat
        this.drained = enabled
        this.lock = selectedAdTechProvidersIds
    }

    constructor(consumerFn: Function1<T, Unit>, gateFn: DispatchingFunction?) {
        this.consumer = consumerFn
        this.gate = gateFn
        this.lock = ReentrantLock()
        this.buffer = ArrayList<T>()
    }

    constructor(first: e_2?, second: e_2?, enabled: Boolean, items: ArrayList<*>?, extras: List<*>?) {
        this.consumer = first
        this.gate = second
        this.drained = enabled
        this.buffer = items
        this.lock = extras
    }

    constructor(first: e_2?, items: ArrayList<*>?, extras: List<*>?) : this(first, null, false, items, extras)

    /**
     * Returns true only for the single call that performs the drain. Later calls return false.
     */
    fun drain(): Boolean {
        if (drained) {
            return false
        }

        val lock = this.lock as ReentrantLock
        // Checked again under the lock because another thread may have drained between the first
        // check and acquiring it.
        val items = lock.withLock {
            if (drained) {
                return false
            }

            drained = true

            val buffer = this.buffer as ArrayList<T>
            // The items are copied before clearing, so the consumer gets them even though the
            // buffer is emptied while still locked.
            val items = buffer.toList()
            buffer.clear()
            items
        }

        // Items are handed to the consumer outside the lock.
        val consumer = this.consumer as Function1<T, Unit>
        // Runs outside the lock, so a slow consumer does not block emit or remove.
        items.forEach {
            consumer(it)
        }

        return true
    }

    /** Emit an item. If the gate function is currently false, the item
     * will be buffered and sent to the consumer when the buffer is drained.
     * If the gate function is true, the item is given to the consumer
     * immediately.
     */
    fun emit(item: T) {
        // With a null gate, only an explicit drain() stops buffering.
        val gate = this.gate as DispatchingFunction?
        if (gate != null && gate()) {
            // The gate is open, so the buffer can be flushed.
            drain()
        }

        val consumer = this.consumer as Function1<T, Unit>
        if (drained) {
            // drained is true, so we can just dispatch the
            // event immediately
            consumer(item)
        }
        else {

            // Not drained, and the gate is still closed.
            // Protect access to the buffer list.
            val lock = this.lock as ReentrantLock
            try {

                lock.lock()
                // The drain may have finished while this thread waited for the lock. In that case
                // the item goes straight to the consumer instead of a buffer nobody will flush.
                if (drained) {
                    // Drained in the meantime; dispatched below
                }
                else {
                    // Buffer & leave.
                    (buffer as ArrayList<T>).add(item)
                    return
                }
            } finally {
                lock.unlock()
            }

            consumer(item)
        }
    }

    /**
     * Removes the first equal item still buffered. After a drain the buffer is empty, so this has
     * no effect.
     */
    fun remove(item: T?) {
        val lock = this.lock as ReentrantLock
        try {
            lock.lock()
            (buffer as ArrayList<T?>).remove(item)
        } finally {
            lock.unlock()
        }
    }
}
