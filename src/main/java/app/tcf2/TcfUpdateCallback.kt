/*
 * Handles the result of a TCF string update: a nonzero branch treats the result as an error and
 * logs it, while branch zero dispatches TCF_STRING_CHANGE. Both paths increment the owner's update
 * count.
 */
package app.tcf2

import app.consent.storage.ConsentActionHandler
import com.usercentrics.sdk.models.settings.UsercentricsConsentAction

class TcfUpdateCallback(val owner: TcfController, val branch: Int) : (Any) -> Unit {
    override fun invoke(result: Any) {
        if (branch != 0) {
            // Any nonzero branch casts the result to Throwable, so another result type fails the
            // cast.
            val e: Throwable = result as Throwable
            owner.logger.error("Failed while trying to updateTCString method", e)
            owner.updateState.count++
        } else {
            (owner.articleViewModel as ConsentActionHandler).dispatch(UsercentricsConsentAction.TCF_STRING_CHANGE)
            owner.updateState.count++
        }
    }
}
