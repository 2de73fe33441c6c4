/*
 * Runs the banner's accept-all, deny-all and save actions on the consent core, and wraps each
 * result as the banner's response with the core's controller id. runBlocking makes each call block
 * the calling thread until the core has kept the decisions. Without a saver, this wait includes
 * the consents server request.
 */
package app.consent4

import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.services.tcf.TCFDecisionUILayer
import com.usercentrics.sdk.ui.PredefinedUIInteraction
import com.usercentrics.sdk.ui.PredefinedUIResponse
import kotlinx.coroutines.runBlocking

/**
 * The banner's consent actions on the consent core: the consents as they stand, and accept all
 * (c) or deny all (h) from a layer, kept by the core (which also sends them to the consents server)
 * and answered as the banner's response.
 */
class ConsentStore(val core: ConsentViewModel) {
    /**
     * Returns an empty list while the user has made no decision.
     */
    fun currentConsents(): List<UsercentricsServiceConsent> = core.storedConsents().orEmpty()

    fun c(layer: TCFDecisionUILayer): PredefinedUIResponse =
        PredefinedUIResponse(PredefinedUIInteraction.ACCEPT_ALL, runBlocking { core.acceptAll() }, core.controllerId)

    fun h(layer: TCFDecisionUILayer): PredefinedUIResponse =
        PredefinedUIResponse(PredefinedUIInteraction.DENY_ALL, runBlocking { core.denyAll() }, core.controllerId)

    /** The second layer's save: each service's choice by template id. */
    fun save(decisions: Map<String, Boolean>): PredefinedUIResponse =
        PredefinedUIResponse(PredefinedUIInteraction.SAVE_SETTINGS, runBlocking { core.saveDecisions(decisions) }, core.controllerId)
}
