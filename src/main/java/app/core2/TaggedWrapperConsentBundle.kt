/*
 * Hands one user response from the banner to its waiting caller. Both methods read the callback
 * and clear its slot before calling it, so only the first of them to run answers.
 */
package app.core2

import app.consent4.UserResponse
import com.usercentrics.sdk.UsercentricsBanner

/**
 * The banner's answer to its caller: the callback the banner holder keeps gets the user's response
 * once; the banner is then closed.
 */
class TaggedWrapperConsentBundle(val wrapped: UsercentricsBanner) {

    /** A decision (accept, deny, save): answered, then the banner closes. */
    fun dismissAndReset(response: UserResponse) {
        val holder = wrapped
        // Clearing before invoking means a close fired while the callback runs finds the slot
        // empty and answers nothing twice.
        val callback = holder.c
        holder.c = null
        callback?.invoke(response)
        holder.b?.close()
        holder.b = null
    }

    /** The banner was closed without a decision (back, outside touch): answered unless already answered. */
    fun onConsentResponse(response: UserResponse) {
        // Returns at once when the slot is already empty, for example after dismissAndReset has
        // answered.
        val callback = wrapped.c ?: return
        wrapped.c = null
        callback(response)
    }
}
