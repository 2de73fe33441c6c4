/*
 * Remembers each service's toggle state by its id. The state is seeded on first read from whether
 * the service is essential or on by default, and attempts to switch off an essential service are
 * ignored.
 */
package app.preference

import app.event.Subscription
import com.usercentrics.sdk.v2.settings.data.ServiceConsentTemplate

/**
 * The banner's service toggles: each service's on/off state (essential services always on, else
 * the service's default until the user switches it), by group, and the listeners registered on
 * the toggles (kind: the layer count they are kept for).
 */
class ChipSelectionHandler(val kind: Int) {
    val selectionStates = LinkedHashMap<String, Boolean>()
    val primarySubscriptions = LinkedHashMap<Int, MutableMap<String, Subscription>>()
    val secondarySubscriptions = LinkedHashMap<Int, MutableMap<String, Subscription>>()
    private var group = 0

    /**
     * The first read stores the seeded value, so later changes to the template's default no longer
     * apply.
     */
    fun toggleFor(item: ServiceConsentTemplate): Boolean =
        selectionStates.getOrPut(item.id) { item.isEssential || item.defaultState }

    fun set(item: ServiceConsentTemplate, on: Boolean) {
        if (!item.isEssential) selectionStates[item.id] = on
    }

    /** The services of the group being built are all toggled: the next ones belong to the next group. */
    fun endGroup() {
        group++
    }
}
