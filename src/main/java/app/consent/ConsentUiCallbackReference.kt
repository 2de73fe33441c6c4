/*
 * Routes a single-argument consent UI callback to its receiver by id. HTML link clicks go to the
 * consent UI model, and plain link strings are opened from a Context.
 */
package app.consent

import android.content.Context
import com.usercentrics.sdk.models.settings.PredefinedUIHtmlLinkType
import ui.consent.ConsentUiModel
import links.LinkOpener

/**
 * The consent dialog's single-argument callbacks, by the ids ConsentCallbackReference left to
 * them. callbackId picks both the receiver type and the expected argument type, and a mismatch
 * throws ClassCastException. The result is always Unit.
 */
class ConsentUiCallbackReference(
    private val receiver: Any,
    private val callbackId: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Ids 2 and 3 make the same call, and any id without a branch does nothing.
        when (callbackId) {
            2 -> {
                val p1 = p1 as PredefinedUIHtmlLinkType
                val uiModel = receiver as ConsentUiModel
                uiModel.onHtmlLinkClicked(p1)
            }
            3 -> {
                val p1 = p1 as PredefinedUIHtmlLinkType
                val uiModel = receiver as ConsentUiModel
                uiModel.onHtmlLinkClicked(p1)
            }
            6 -> {
                val p1 = p1 as String
                val origin = receiver as Context
                // p1 is passed as given. A non-String argument throws ClassCastException before
                // LinkOpener is reached.
                LinkOpener.open(origin, p1)
            }
            // Ids 5 and 7 to 11 (the second layer's tabs, details dialog, list selection, the first
            // layer's button links, header, toggles) stand in ConsentUiCallbackReferenceParked.kt until
            // their classes build.
        }
        // The result is Unit whichever branch ran, or none.
        return Unit
    }
}
