/*
 * UserResponse holds a user interaction, a consent list and a controller id. toUserResponse maps a
 * PredefinedUIResponse onto it and carries consents and controllerId across unchanged.
 */
package app.consent4

import com.usercentrics.sdk.UsercentricsUserInteraction
import com.usercentrics.sdk.ui.PredefinedUIInteraction
import com.usercentrics.sdk.ui.PredefinedUIResponse

data class UserResponse(
    val userInteraction: UsercentricsUserInteraction,
    val consents: List<*>,
    val controllerId: String
) {
    /**
     * Logs print the name UsercentricsConsentUserResponse, not UserResponse.
     */
    override fun toString(): String =
        "UsercentricsConsentUserResponse(userInteraction=$userInteraction, consents=$consents, controllerId=$controllerId)"
}

/** The banner's answer as the app's banner callbacks take it. */
fun PredefinedUIResponse.toUserResponse() = UserResponse(
    when (userInteraction) {
        PredefinedUIInteraction.ACCEPT_ALL -> UsercentricsUserInteraction.ACCEPT_ALL
        PredefinedUIInteraction.DENY_ALL -> UsercentricsUserInteraction.DENY_ALL
        // Saving individual choices is reported as GRANULAR.
        PredefinedUIInteraction.SAVE_SETTINGS -> UsercentricsUserInteraction.GRANULAR
        PredefinedUIInteraction.NO_INTERACTION -> UsercentricsUserInteraction.NO_INTERACTION
    },
    consents,
    controllerId,
)
