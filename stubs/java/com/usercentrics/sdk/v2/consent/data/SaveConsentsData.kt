// Stand-in for the consent SDK (com.usercentrics.sdk.v2.consent.data): the consents the app's consent
// code sends to the consents server, as its consents buffer keeps them until the server has them.
package com.usercentrics.sdk.v2.consent.data

import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.models.settings.UsercentricsConsentAction
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import models.ServiceConsent
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

/** a: the consents sent; with a TCF string change also the consent string and the additional consent mode. */
@Serializable
data class SaveConsentsData(
    @JvmField val a: DataTransferObject,
    val consentString: ConsentStringObject? = null,
    val acString: String? = null,
)

/** The TC string (or, without one, the US privacy string) sent with a decision, and the vendors disclosed by id. */
@Serializable
data class ConsentStringObject(val string: String, val tcfVendorsDisclosed: Map<Int, JsonElement>)

/** One decision: settingsId and controllerId it is kept under, the service consents, e: when it was made (ms). */
@Serializable
data class DataTransferObject(
    val settingsId: String,
    val controllerId: String,
    val consents: List<UsercentricsServiceConsent>,
    @JvmField val e: Long,
) {
    companion object {
        /**
         * The decision an action makes on services (those the settings still hold) under settingsId,
         * now: accept all gives every service, deny all and an essential change the essential ones,
         * the initial page load the essential and default ones; other actions keep each service's
         * consent. The controller is the caller's (updateServicesWithConsent takes it).
         */
        fun a(
            settings: UsercentricsSettings,
            settingsId: String,
            services: List<ServiceConsent>,
            action: UsercentricsConsentAction,
            type: UsercentricsConsentType,
        ): DataTransferObject = DataTransferObject(settingsId, "", services.filter { s -> settings.consentTemplates.any { it.id == s.id } }.map {
            val given = when (action) {
                UsercentricsConsentAction.ACCEPT_ALL_SERVICES -> true
                UsercentricsConsentAction.DENY_ALL_SERVICES, UsercentricsConsentAction.ESSENTIAL_CHANGE -> it.isEssential
                UsercentricsConsentAction.INITIAL_PAGE_LOAD -> it.isEssential || it.defaultConsentStatus == true
                else -> it.consent.isEnabled
            }
            UsercentricsServiceConsent(it.id, it.isEssential || given, it.dataProcessor, it.version, it.isEssential)
        }, System.currentTimeMillis())
    }
}
