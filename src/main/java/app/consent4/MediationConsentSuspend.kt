/*
 * Passes the user's service consents to mediation vendors and to an Adjust bridge, logs each
 * outcome and returns them as a MediationResultPayload. When a TCF payload is given, granular
 * purpose signals go first to each vendor that has a TCF vendor id; then each template id in the
 * consent map is sent either through the Adjust bridge or to the vendor registered for it. All
 * outcomes share one list, TCF results before mapping results, and that list drives both the log
 * lines and the returned payload.
 */
package app.consent4

import androidx.appcompat.app.x0
import app.adjust.AdjustBridge
import app.consent2.AdjustMediationResult
import app.consent2.ConsentApplyResult
import app.consent2.MediationGranularConsent
import app.consent2.TCFConsentPayload
import app.coroutines.TaskScope
import app.vendors.MediationVendor
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.mediation.data.ConsentApplied
import com.usercentrics.sdk.mediation.data.MediationResultPayload

class MediationConsentSuspend(
    private val vm: ConsentViewModel,
    private val consents: ArrayList<UsercentricsServiceConsent>,
    private val tcfConsentObj: TCFConsentPayload?,
) : suspend (TaskScope) -> MediationResultPayload {

    override suspend fun invoke(scope: TaskScope): MediationResultPayload {
        val container = vm.container

        // Only whether this is null is used below, as the enabledVendor flag.
        val sharedTCFVendorIsGranted: Boolean? = if (vm.isTcfEnabled()) {
            // A null default consent counts as false. The value stays null when TCF is off, which
            // later tells the vendors that TCF is off.
            container.consentSettings.value.current().defaultConsent ?: false
        } else null

        // When two consents share a template id the later status wins, because associate keeps the
        // last value per key.
        val mediationUserConsentMap: Map<String, Boolean> = consents.associate { it.templateId to it.status }

        val mediationFacade = container.mediationFacade.value
        val registry = mediationFacade.registry

        val consentApplyResults = mutableListOf<ConsentApplyResult>()

        // The Adjust entry holds its template id, its TCF vendor ids and its bridge
        val consentedTemplateIds = mediationUserConsentMap.keys
        val adjust = registry.d as x0
        val adjustTemplateId = adjust.d as String
        // The keys hold every template in the consents, denied ones too, so this is true whenever
        // the Adjust template is present, whatever its status.
        val isAdjustConsented = consentedTemplateIds.contains(adjustTemplateId)
        val adjustBridge = adjust.b as AdjustBridge

        //Granular TCF iteration by mediation vendors
        if (tcfConsentObj != null) {
            val tcfConsentResults = mutableListOf<ConsentApplyResult>()
            val requestedAdjustTCFVendor = mutableSetOf<Int>()
            for (mediationVendor in registry.c as List<MediationVendor>) {
                // Vendors without a TCF vendor id, or whose id has no entry in vendorConsents, are
                // skipped and add no result.
                val tcfVendorId = mediationVendor.tcfVendorId() ?: continue
                val templateTCFVendorConsent = tcfConsentObj.vendorConsents[tcfVendorId] ?: continue

                // Each field asks isConsentedFor about the listed purpose numbers with the
                // vendor's consent entry, e.g. purpose34Consent passes 3 and 4.
                val purposeConsents = MediationGranularConsent(
                    initiate = tcfConsentObj.initiate,
                    purpose9Consent = tcfConsentObj.isConsentedFor(templateTCFVendorConsent, 9, 10),
                    purpose1Consent = tcfConsentObj.isConsentedFor(templateTCFVendorConsent, 1),
                    purpose17Consent = tcfConsentObj.isConsentedFor(templateTCFVendorConsent, 1, 7),
                    purpose34Consent = tcfConsentObj.isConsentedFor(templateTCFVendorConsent, 3, 4)
                )

                tcfConsentResults.add(
                    ConsentApplyResult(
                        name = "${mediationVendor.describe()} (Granular Signal)",
                        mediated = mediationVendor.consume(purposeConsents),
                        purposeConsent = purposeConsents
                    )
                )

                // The set lets each TCF vendor id get at most one Adjust result: if two vendors
                // share id 755, only the first adds an "(Adjust Signal)" entry.
                if (isAdjustConsented && !requestedAdjustTCFVendor.contains(tcfVendorId)) {
                    // When Adjust's own list lacks the vendor id the bridge is not called and the
                    // result is recorded as not mediated.
                    val adjustMediated = if (!(adjust.c as List<*>).contains(tcfVendorId)) {
                        false
                    } else {
                        adjustBridge.applyGranular(purposeConsents)
                    }
                    tcfConsentResults.add(
                        ConsentApplyResult(
                            name = "${mediationVendor.describe()} (Adjust Signal)",
                            mediated = adjustMediated,
                            purposeConsent = purposeConsents
                        )
                    )
                    requestedAdjustTCFVendor.add(tcfVendorId)
                }
            }
            consentApplyResults.addAll(tcfConsentResults)
        }

        //Consent iteration by mapping invocations
        val mappingResults = mutableListOf<ConsentApplyResult>()
        for ((usercentricsTemplateId, hasConsent) in mediationUserConsentMap) {
            // A granted consent is applied as true and a denied one as false, with TCF on or off.
            val applyValue = hasConsent

            // Listed templates go to the Adjust bridge only when the Adjust template is present,
            // and continue then skips the registry lookup, so such a template gets no vendor
            // result even if a vendor is registered for it.
            if (isAdjustConsented && listOf(
                    "Jy6PlrM3", "weoN4Lb_MjWLuu", "ocv9HNX_g",
                    "S1_9Vsuj-Q", "t-TPeXsRi", "QcD9GVNXZ",
                    "tMLzMavbHZoxW0", "6-qobRfu", "Skj79NodobQ",
                    "HJSPc4ids-Q", "gUbemZYaQwqxss"
                ).contains(usercentricsTemplateId)
            ) {
                // The Adjust template id is matched first; a listed id that matches no branch gets
                // an UNKNOWN result with mediated false, which is logged as a failure.
                val adjustResult = when (usercentricsTemplateId) {
                    adjustTemplateId -> AdjustMediationResult(
                        name = "Adjust",
                        mediated = adjustBridge.setEnabled(applyValue)
                    )

                    "weoN4Lb_MjWLuu" -> AdjustMediationResult(
                        name = "AppleAds",
                        mediated = adjustBridge.optIn("apple_ads", applyValue)
                    )

                    "ocv9HNX_g" -> AdjustMediationResult(
                        name = "Facebook",
                        mediated = adjustBridge.optIn("facebook", applyValue)
                    )

                    "S1_9Vsuj-Q" -> AdjustMediationResult(
                        name = "GoogleAds",
                        mediated = adjustBridge.optIn("adwords", applyValue)
                    )

                    "t-TPeXsRi" -> AdjustMediationResult(
                        name = "GoogleMarketingPlatform",
                        mediated = adjustBridge.optIn("google_marketing_platform", applyValue)
                    )

                    "QcD9GVNXZ" -> AdjustMediationResult(
                        name = "Snapchat",
                        mediated = adjustBridge.optIn("snapchat", applyValue)
                    )

                    "tMLzMavbHZoxW0" -> AdjustMediationResult(
                        name = "Tencent",
                        mediated = adjustBridge.optIn("tencent", applyValue)
                    )

                    "6-qobRfu" -> AdjustMediationResult(
                        name = "TikTokSan",
                        mediated = adjustBridge.optIn("tiktok_san", applyValue)
                    )

                    "Skj79NodobQ" -> AdjustMediationResult(
                        name = "Twitter",
                        mediated = adjustBridge.optIn("twitter", applyValue)
                    )

                    "HJSPc4ids-Q" -> AdjustMediationResult(
                        name = "YahooGemini",
                        mediated = adjustBridge.optIn("yahoo_gemini", applyValue)
                    )

                    "gUbemZYaQwqxss" -> AdjustMediationResult(
                        name = "YahooJapanSearch",
                        mediated = adjustBridge.optIn("yahoo_japan_search", applyValue)
                    )

                    else -> AdjustMediationResult("UNKNOWN", false)
                }
                mappingResults.add(
                    ConsentApplyResult(adjustResult.name, adjustResult.mediated, usercentricsTemplateId, applyValue)
                )
                continue
            }

            // Template ids with no registered vendor are skipped with no result and no log line.
            val mediationVendor =
                (registry.b as Map<String, MediationVendor>)[usercentricsTemplateId] ?: continue

            // enabledVendor is true exactly when TCF is enabled, whatever the default consent.
            val mediationAccept = mediationVendor.consume(
                hasConsent = applyValue,
                enabledVendor = sharedTCFVendorIsGranted != null
            )

            mappingResults.add(
                ConsentApplyResult(
                    name = mediationVendor.describe(),
                    mediated = mediationAccept,
                    usercentricsTemplateId = usercentricsTemplateId,
                    granted = applyValue
                )
            )
        }
        consentApplyResults.addAll(mappingResults)

        //Log
        for (applyResult in consentApplyResults) {
            // A result with purpose consents came from the TCF loop; this picks the granular
            // wording for both the failure and the success message.
            val is3PC = applyResult.purposeConsent != null
            // Failures are checked first; a successful mapping result prints granted upper-cased,
            // e.g. true gives "Consent is TRUE".
            val message = if (!applyResult.mediated) {
                "[Mediation] ${applyResult.name} - Unable to pass${if (is3PC) " Granular" else ""} consent. Please, report this issue to Usercentrics. https://usercentricssupport.zendesk.com/hc/en-us/requests/new"
            } else if (is3PC) {
                "[Mediation] Applied Granular Consent to ${applyResult.name} - ${applyResult.purposeConsent}"
            } else {
                "[Mediation] Applied ${applyResult.name} - Consent is ${applyResult.granted.toString().uppercase()}"
            }
            mediationFacade.logger.log(message, null)
        }

        //Bridged to mediation framework
        return MediationResultPayload(consentApplyResults.map {
            // A null template id becomes an empty string and a null granted becomes false, so
            // every result appears in the payload, in the same order as in the log.
            ConsentApplied(
                it.name,
                it.usercentricsTemplateId ?: "",
                it.granted ?: false,
                it.mediated
            )
        })
    }

}
