/*
 * Builds banner service rows: first-layer rows from templates with preset checked states, and
 * group rows that carry a toggle handler.
 */
package ui.consent

import app.preference.ChipSelectionHandler
import com.usercentrics.sdk.ui.theme.ConsentTheme
import com.usercentrics.sdk.v2.settings.data.ServiceConsentTemplate

/** One service on the banner: its name, whether it is on, and whether the user may switch it. */
class ServiceRow(val item: ServiceConsentTemplate, val checked: Boolean, val toggles: ChipSelectionHandler?) {
    /**
     * Both read through item on every access.
     */
    val name get() = item.dataProcessor
    val locked get() = item.isEssential
}

/** The banner's service rows. */
class ServiceRows {
    /** A group's row of item, on as checked says, switched through toggles. */
    fun o(item: ServiceConsentTemplate, checked: Boolean, toggles: ChipSelectionHandler) = ServiceRow(item, checked, toggles)

    /**
     * a returns no rows when a status is shown. Otherwise each row is checked when essential or on
     * by default, so an essential service with defaultState false still shows checked.
     */
    companion object {
        /**
         * The first layer's list of services (names only; hidden when a stored decision is shown
         * instead).
         */
        @JvmStatic
        fun a(hasStatus: Boolean, services: List<ServiceConsentTemplate>, theme: ConsentTheme, rows: ServiceRows): List<ServiceRow> =
            if (hasStatus) emptyList() else services.map { ServiceRow(it, it.isEssential || it.defaultState, null) }
    }
}
