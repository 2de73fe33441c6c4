/*
 * Keeps weak handles to LiveDataViewModel observers in lists by name. register adds a fresh handle
 * and deactivates the observer's earlier one, and unregister deactivates it. dispatch sends each
 * live handle its own copy of the map and prunes dead handles. A deactivated handle stays in its
 * list until the next dispatch for that name.
 */
package app.observer

import java.util.LinkedList
import java.util.WeakHashMap
import app.viewmodel.LiveDataViewModel

// Registry of weakly held observers, grouped by name, that receive dispatched maps.
object ObserverRegistry {
    val listsByName: HashMap<String, MutableList<ObserverReference>> = HashMap()
    /**
     * Weak keys let a collected observer drop out, and each observer maps only to its latest
     * handle.
     */
    val observerHandles: WeakHashMap<LiveDataViewModel, ObserverReference> = WeakHashMap()

    @Synchronized
    fun register(name: String, observer: LiveDataViewModel) {
        val handle = ObserverReference(observer)
        handle.isActive = true
        val oldHandle = observerHandles.put(observer, handle)
        // A previous registration of the same observer is deactivated.
        if (oldHandle != null) {
            synchronized(oldHandle) {
                oldHandle.isActive = false
                oldHandle.clear()
            }
        }
        val list = listsByName.getOrPut(name) { LinkedList() }
        list.add(handle)
    }

    @Synchronized
    fun dispatch(name: String, map: HashMap<String, Any?>) {
        // Inactive or collected observers are removed while dispatching.
        val observers = listsByName[name]
        if (!observers.isNullOrEmpty()) {
            val iterator = observers.iterator()
            while (iterator.hasNext()) {
                val handle = iterator.next()
                val valid = synchronized(handle) {
                    handle.isActive && handle.get() != null
                }
                if (!valid) {
                    synchronized(ObserverRegistry::class.java) {
                        iterator.remove()
                    }
                } else {
                    // Each observer gets a separate copy, so changes one observer makes to its map
                    // are not seen by the next.
                    val mapCopy = HashMap(map)
                    val observer = handle.get()
                    observer?.onChanged(mapCopy)
                }
            }
            if (observers.isEmpty()) {
            }
        }
    }

    @Synchronized
    fun unregister(observer: LiveDataViewModel) {
        // The handle stays in its name list until a later dispatch for that name removes it.
        val handle = observerHandles.remove(observer)
        if (handle != null) {
            synchronized(handle) {
                handle.isActive = false
                handle.clear()
            }
        }
    }
}
