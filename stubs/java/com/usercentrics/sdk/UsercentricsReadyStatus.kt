// Stand-in for the consent SDK (com.usercentrics.sdk.UsercentricsReadyStatus): what the consent code
// reports once it is ready: whether the user still has to be asked, and each service's consent as
// it stands (the stored decisions, else the services' defaults).
package com.usercentrics.sdk

data class UsercentricsReadyStatus(
    val shouldCollectConsent: Boolean,
    val consents: List<UsercentricsServiceConsent>,
)
