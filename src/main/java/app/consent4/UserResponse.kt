package app.consent4

import com.usercentrics.sdk.UsercentricsUserInteraction

data class UserResponse(
    val userInteraction: UsercentricsUserInteraction,
    val consents: List<*>,
    val controllerId: String
) {
    /**
     * Reports itself under the SDK response name, not this class name.
     */
    override fun toString(): String =
        "UsercentricsConsentUserResponse(userInteraction=$userInteraction, consents=$consents, controllerId=$controllerId)"
}
