/*
 * Works out which consent variant applies from the settings and the user's location, records
 * implicit consents when the manager is set up, and decides whether the first consent layer must
 * be shown. applyInitialConsent sets the shared variant field. acceptAllImplicitly reads that
 * field for its log message. getInitialView throws if it is still null, so applyInitialConsent has
 * to run before getInitialView. isAutoAcceptable is the common rule used by both the
 * initial-consent path and the merge path. All consent writes go through the data facade, and TCF
 * and additional-consent updates are made only when TCF is enabled in the settings.
 */
package app.consent7

import additionalconsent.AdditionalConsentModeService
import com.usercentrics.ccpa.CCPAData
import com.usercentrics.sdk.models.common.InitialView
import com.usercentrics.sdk.models.common.UsercentricsVariant
import com.usercentrics.sdk.models.settings.UsercentricsConsentAction
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import com.usercentrics.sdk.v2.consent.data.DataTransferObject
import com.usercentrics.sdk.v2.settings.data.CCPARegion
import extensions.mergeWith
import facade.DataFacade
import legacy.SettingsLegacy
import location.LocationManager as LocationService
import app.logging.Logger
import mappers.toStorageVendor
import app.core2.LegacyExtendedSettings as LegacySettings
import models.ServiceConsent
import orchestrator.SettingsOrchestrator
import secondlayer.SecondLayerViewModel
import storage.MigratingStorage as DeviceStorage
import tcfservice.TCF
import time.DateTime
import viewmodel.CommunicationViewModel
import viewmodel.MultiTypeViewModel
import viewmodel.prefixedByFrameworkName
import java.util.concurrent.TimeUnit

/**
 * Implements InitialConsentStrategy on top of the injected services; besides the variant field it
 * keeps no state of its own, and settings, storage and consents are read and written through the
 * collaborators.
 */
@Suppress("LongParameterList")
internal class ConsentManager(
    private val dataFacade: DataFacade,
    private val deviceStorage: DeviceStorage,
    private val settingsLegacy: SettingsLegacy,
    private val locationService: LocationService,
    private val tcf: TCF,
    private val chipSelectionHandler: SecondLayerViewModel,
    private val multiTypeHandler: MultiTypeViewModel,
    private val taggedHolder: CommunicationViewModel,
    private val settingsOrchestrator: SettingsOrchestrator,
    private val additionalConsentModeService: AdditionalConsentModeService,
    private val logger: Logger
) : InitialConsentStrategy {

    /**
     * Null until applyInitialConsent assigns it, and overwritten on each later call to that
     * method.
     */
    var variant: UsercentricsVariant? = null

    /**
     * Turns on the consent of every given service in place, saves them as an implicit
     * NON_EU_REGION action, updates TCF and additional-consent state when TCF is enabled, then
     * logs a reason chosen by the current variant.
     */
    fun acceptAllImplicitly(controllerId: String, services: List<ServiceConsent>) {
        for (service in services) {
            service.consent = service.consent.copy(isEnabled = true)
        }

        // The services were changed in place just above, so the saved consents already carry
        // isEnabled = true.
        dataFacade.saveConsents(
            controllerId,
            services,
            UsercentricsConsentAction.NON_EU_REGION,
            UsercentricsConsentType.IMPLICIT
        )

        if (settingsLegacy.settings.isTcfEnabled) {
            tcf.updateTcString("")
            if (settingsLegacy.isAdditionalConsentModeEnabled()) {
                // Runs only when TCF and additional consent mode are both enabled; with TCF off,
                // neither the TC string nor the providers are touched.
                additionalConsentModeService.acceptAll()
            }
        }

        val logMessage = when (variant) {
            UsercentricsVariant.DEFAULT -> {
                "GDPR | Accept all implicitly cause: It is the first initialization," +
                        " the 'Display CMP only to EU users' option is enabled and the user is not in EU"
            }

            UsercentricsVariant.CCPA -> {
                "##us_framework## | Accept all implicitly cause: It is the first initialization".prefixedByFrameworkName(
                    settingsLegacy.settings.framework
                )
            }

            UsercentricsVariant.TCF -> {
                "TCF | Accept all non-IAB services implicitly cause: The" +
                        " 'Apply GDPR only to EU users' option is enabled and it is the first initialization"
            }

            // Reached when this method runs before applyInitialConsent has set a variant; an empty
            // message is still passed to the logger.
            null -> ""
        }

        logger.debug(logMessage, null)
    }

    /**
     * When shouldAcceptImplicitly is true, it writes a full set of implicit consents for every
     * configured service. Otherwise it merges the stored services with the new settings, and only
     * essential changes and added services get new consents.
     */
    fun applyInitialConsent(controllerId: String, shouldAcceptImplicitly: Boolean) {
        val settings = settingsLegacy.settings
        val location = locationService.location

        variant = when {
            // The CCPA region branch wins whenever settings.ccpa?.h is true or a framework is set,
            // so TCF is chosen only when neither holds. For example, with region US_CA_ONLY,
            // location.a "US" and location.b "ca", the variant is CCPA; with location.b "NY", it
            // is DEFAULT.
            settings.ccpa?.h == true || settings.framework != null -> {
                when (settings.ccpa?.i ?: defaultCcpaRegion) {
                    CCPARegion.US -> if (location.a == "US") UsercentricsVariant.CCPA else UsercentricsVariant.DEFAULT
                    CCPARegion.US_CA_ONLY ->
                        if (location.a == "US" && (location.b == "CA" || location.b.equals("CA", ignoreCase = true))) {
                            UsercentricsVariant.CCPA
                        } else {
                            UsercentricsVariant.DEFAULT
                        }
                    CCPARegion.ALL -> UsercentricsVariant.CCPA
                }
            }

            settings.isTcfEnabled -> UsercentricsVariant.TCF
            else -> UsercentricsVariant.DEFAULT
        }

        if (shouldAcceptImplicitly) {
            // variant was assigned just above, so the non-null assertion cannot fail here;
            // location.b() is passed as the isInEU argument.
            if (isAutoAcceptable(variant!!, settings, location.b())) {
                acceptAllImplicitly(controllerId, settingsLegacy.settings.services)
            } else {
                // Every configured service is overwritten, not only new ones: a service that is
                // neither essential nor on by default is set to disabled.
                val updatedServices = settingsLegacy.settings.services
                // Essential services and services enabled by default start as accepted
                for (service in updatedServices) {
                    val status = service.isEssential || service.defaultConsentStatus == true
                    service.consent = service.consent.copy(isEnabled = status)
                }
                // Saved as INITIAL_PAGE_LOAD, which keeps these records apart from the
                // NON_EU_REGION records written by acceptAllImplicitly.
                dataFacade.saveConsents(
                    controllerId,
                    updatedServices,
                    UsercentricsConsentAction.INITIAL_PAGE_LOAD,
                    UsercentricsConsentType.IMPLICIT
                )
                if (settingsLegacy.settings.isTcfEnabled) {
                    tcf.updateTcString("")
                    if (settingsLegacy.isAdditionalConsentModeEnabled()) {
                        // An empty provider list is written only when the service reports that it
                        // needs an initial consent, so providers that were already recorded are
                        // kept.
                        if (additionalConsentModeService.needsInitialConsent()) {
                            additionalConsentModeService.setConsentedProviders(emptyList())
                        }
                    }
                }
            }

            // When settings.ccpa?.h is true but the location led to a non-CCPA variant, a CCPA
            // timestamp of 0 and CCPAData(1, null, null, null) are written straight to the CCPA
            // service storage.
            if (settings.ccpa?.h == true && variant != UsercentricsVariant.CCPA) {
                val ccpaService = chipSelectionHandler.ccpaService
                ccpaService.deviceStorage.storage.put(StorageKeys.CCPA_TIMESTAMP.text, 0L.toString())
                ccpaService.ccpa.save(CCPAData(1, null, null, null))
            }

        } else {
            // Computed once and used twice: it blocks the INITIAL_PAGE_LOAD write for added
            // services below, and it triggers acceptAllImplicitly for them at the end.
            val shouldImplicitlyAccept =
                isAutoAcceptable(variant!!, settings, location.b())
            // Without new settings data nothing is merged, mergeResult stays null, and no consent
            // is written on this path.
            val usercentricsSettings = dataFacade.settingsService.newSettings?.data

            val mergeResult = if (usercentricsSettings == null) {
                null
            } else {
                val result = dataFacade.mergeStoredServices()
                val hasEssentialChanges = result.essentialChanges.isNotEmpty()
                val originalServices = result.services
                var services = originalServices

                // Essential changes are applied to the merged list first, and the added-service
                // update below builds on its result.
                if (hasEssentialChanges) {
                    services = dataFacade.updateServicesWithConsent(
                        controllerId,
                        originalServices,
                        DataTransferObject.a(
                            usercentricsSettings,
                            result.settings.id,
                            result.essentialChanges,
                            UsercentricsConsentAction.ESSENTIAL_CHANGE,
                            UsercentricsConsentType.IMPLICIT
                        )
                    )
                }

                // Each added service gets exactly one kind of write: an INITIAL_PAGE_LOAD consent
                // here when it is not auto-acceptable, or an accept-all through
                // acceptAllImplicitly afterwards.
                if (result.addedServices.isNotEmpty() && !shouldImplicitlyAccept) {
                    services = dataFacade.updateServicesWithConsent(
                        controllerId,
                        services,
                        DataTransferObject.a(
                            usercentricsSettings,
                            result.settings.id,
                            result.addedServices,
                            UsercentricsConsentAction.INITIAL_PAGE_LOAD,
                            UsercentricsConsentType.IMPLICIT
                        )
                    )
                }

                // The updated services are merged into the current in-memory service list, and the
                // result is set on a copy of the merged settings.
                val newSettings = result.settings.copy(
                    services = dataFacade.settingsLegacy.settings.services.mergeWith(services)
                )

                // The in-memory settings are replaced before being persisted, so memory and
                // storage hold the same service list.
                dataFacade.settingsLegacy.settings = newSettings

                dataFacade.deviceStorage.saveSettings(newSettings, services)

                // The consent state is saved only after the settings have been persisted, and only
                // when there were essential changes.
                if (hasEssentialChanges) {
                    dataFacade.consentsService.saveConsentsState(UsercentricsConsentAction.ESSENTIAL_CHANGE)
                }
                result
            }

            val addedServices = mergeResult?.addedServices
            // For example, with two added services and an auto-acceptable variant, both are
            // enabled and saved with the NON_EU_REGION action; an empty or null list skips this.
            if (!addedServices.isNullOrEmpty() && shouldImplicitlyAccept) {
                acceptAllImplicitly(controllerId, addedServices)
            }
        }
    }

    @Suppress("CyclomaticComplexMethod", "ComplexCondition")
    fun getInitialView(): InitialView {
        if (settingsOrchestrator.skipInitialView) {
            return InitialView.NONE
        }

        val currentVariant = variant ?: throw IllegalStateException("No variant value")
        // Lazy, so the location is read only if the DEFAULT branch asks for it.
        val locationStatus by lazy {
            locationService.location
        }
        val settings = settingsLegacy.settings

        // The settings hold the resurface time in seconds
        val resurfaceTimestamp = settings.renewConsentsTimestampInSeconds?.toLong()?.let { it * 1000 }
        val lastInteraction = deviceStorage.lastInteractionTimestamp()
        val userActionRequired =
            deviceStorage.storage.getString(StorageKeys.USER_ACTION_REQUIRED.text, null)?.toBoolean() ?: false
        // Counts only when an earlier interaction exists and the stored USER_ACTION_REQUIRED value
        // parses as true; a missing key counts as false.
        val settingsVersionChanged = lastInteraction != null && userActionRequired

        // For example, with a resurface time of 5000 ms and no stored interaction (taken as 0),
        // any current time past 5000 makes this true.
        val manualResurface = if (resurfaceTimestamp != null) {
            val lastInteractionTimestamp = deviceStorage.lastInteractionTimestamp() ?: 0L
            DateTime().timestamp() > resurfaceTimestamp &&
                lastInteractionTimestamp < resurfaceTimestamp
        } else {
            false
        }

        return when (currentVariant) {
            UsercentricsVariant.DEFAULT -> {
                val storage = taggedHolder.deviceStorage
                val isInEU = locationStatus.b()
                val doNotShowConsent = settings.gdpr?.displayCmpOnlyToEuUsers ?: false
                val firstTimeGDPR = settings.gdpr?.reshowInterval ?: 0
                val firstTimeVisit = storage.lastInteractionTimestamp() == null

                val logger = taggedHolder.logger

                if (manualResurface) {
                    logger.debug("SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered", null)
                    return InitialView.FIRST_LAYER
                } else if (doNotShowConsent && !isInEU) {
                    InitialView.NONE
                } else if (firstTimeVisit) {
                    logger.debug("SHOW_CMP cause: [GDPR] This user has not yet provided consent", null)
                    InitialView.FIRST_LAYER
                } else {
                    val lastActionDate = storage.lastInteractionTimestamp()
                    // The reshow check runs only when the interval is non-zero and a last
                    // interaction is stored.
                    if (firstTimeGDPR != 0 && lastActionDate != null) {
                        // Reshow interval added to the date of the last interaction
                        val reshowDate = DateTime(lastActionDate).add(2, firstTimeGDPR)
                        val currentTime = DateTime().timestamp()
                        val reshowTime = reshowDate.timestamp()
                        // Only a current time strictly after the reshow time shows the layer.
                        if (currentTime >= reshowTime && currentTime != reshowTime) {
                            logger.debug(
                                "SHOW_CMP cause: [GDPR] The 'Reshow GDPR CMP' option is enabled and the configured time has passed",
                                null
                            )
                            return InitialView.FIRST_LAYER
                        }
                    }
                    // In this variant, a settings-version change is checked only after the reshow
                    // interval and only for returning users.
                    if (settingsVersionChanged) {
                        logger.debug("SHOW_CMP cause: Settings version has changed", null)
                        return InitialView.FIRST_LAYER
                    }
                    InitialView.NONE
                }
            }

            UsercentricsVariant.TCF -> {
                val storage = taggedHolder.deviceStorage

                // A selected vendor is missing from storage or declares purposes or legal bases not stored yet
                val legalBasisChanged = tcf.tcf2Settings()!!.X &&
                    tcf.selectedVendors().any { vendor ->
                        val storedVendor = tcf.storedVendors[vendor.d]
                        if (storedVendor == null) {
                            true
                        } else {
                            val currentVendor = vendor.toStorageVendor()
                            !(storedVendor.a.containsAll(currentVendor.a) &&
                                storedVendor.b.containsAll(currentVendor.b) &&
                                storedVendor.c.containsAll(currentVendor.c))
                        }
                    }

                // True only when Y is set and at least one selected vendor id is missing from the
                // stored vendor keys.
                val vendorAdded = tcf.tcf2Settings()!!.Y &&
                    tcf.selectedVendors().map { it.d }.any { !tcf.storedVendors.keys.contains(it) }

                val firstTimeVisit = storage.lastInteractionTimestamp() == null

                if (tcf.tcf2Settings()!!.W) {
                    tcf.deviceStorage.lastInteractionTimestamp()
                }
                val tcf2Settings = tcf.tcf2Settings()!!
                tcf.tcfData!!

                // Compares the configured ATP ids with the ones in the stored additional consent string
                var atpChanged = false
                // Runs unless h0 is explicitly false, which includes a null value.
                if (tcf.tcf2Settings()?.h0 != false) {
                    val atpIds = tcf.tcf2Settings()?.g0?.sorted() ?: emptyList()
                    val acString = tcf.additionalConsentModeService.acString ?: ""
                    // The stored string is split on each listed delimiter, and pieces that are not
                    // integers are dropped.
                    val storedAtpIds = acString
                        .split("2~", "dv.", ".", "~")
                        .mapNotNull { it.toIntOrNull() }
                    // Both lists are sorted, so order does not matter, but duplicates and missing
                    // ids still make them differ; for example, [5, 3] against [3, 5] is no change.
                    atpChanged = atpIds != storedAtpIds.sorted()
                }

                val logger = multiTypeHandler.logger

                // Checked in this order: manual resurface, settings version, first visit, legal
                // basis, added vendor, elapsed time and finally the ATP list.
                if (manualResurface) {
                    logger.debug("SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered", null)
                    return InitialView.FIRST_LAYER
                } else if (settingsVersionChanged) {
                    logger.debug("SHOW_CMP cause: Settings version has changed", null)
                    return InitialView.FIRST_LAYER
                } else if (firstTimeVisit) {
                    logger.debug("SHOW_CMP cause: [TCF] This user has not yet provided consent (not even on GDPR services)", null)
                    return InitialView.FIRST_LAYER
                } else if (legalBasisChanged) {
                    logger.debug("SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled and selected vendors include undisclosed or changes in their declared Legal Basis", null)
                    return InitialView.FIRST_LAYER
                } else if (vendorAdded) {
                    logger.debug("SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled and a new vendor was added from the GVL", null)
                    return InitialView.FIRST_LAYER
                }

                val lastActionDate = multiTypeHandler.deviceStorage.lastInteractionTimestamp()
                if (tcf2Settings.W && lastActionDate != null) {
                    val lastAction = DateTime(lastActionDate)
                    val difference = DateTime().timestamp() - lastAction.timestamp()

                    // The conversion truncates, so 389.9 days counts as 389 and does not show the
                    // layer; 400 days does.
                    if (TimeUnit.DAYS.convert(difference, TimeUnit.MILLISECONDS).toInt() >= 390) {
                        logger.debug("SHOW_CMP cause: [TCF] The 'Resurface UI' option is enabled configured time has passed", null)
                        return InitialView.FIRST_LAYER
                    }
                }

                // An ATP change is checked only after all other TCF reasons have failed to show
                // the layer.
                if (atpChanged) {
                    logger.debug("SHOW_CMP cause: [TCF] The 'Resurface ATP list' option is enabled and Ad Technology Providers changed", null)
                    return InitialView.FIRST_LAYER
                }
                InitialView.NONE
            }

            UsercentricsVariant.CCPA -> {
                val ccpa = chipSelectionHandler.ccpaService.getCCPAData()
                val ccpaTimestamp = chipSelectionHandler.deviceStorage.ccpaTimestamp()
                val firstTimeVisit = ccpaTimestamp == null
                val firstTimeUS = settings.ccpa?.j_2 ?: false
                val loggerHandler = chipSelectionHandler.logger

                if (manualResurface) {
                    loggerHandler.debug("SHOW_CMP cause: The 'Manual Resurface option' on Admin Interface was triggered", null)
                    return InitialView.FIRST_LAYER
                } else if (settingsVersionChanged) {
                    loggerHandler.debug("SHOW_CMP cause: Settings version has changed", null)
                    return InitialView.FIRST_LAYER
                } else if (ccpa.c == false) {
                    return InitialView.NONE
                } else if (firstTimeVisit && firstTimeUS) {
                    loggerHandler.debug("SHOW_CMP cause: [##us_framework##] The 'Show CMP on first time visit' option is enabled and it is the first initialization".prefixedByFrameworkName(settings.framework), null)
                    return InitialView.FIRST_LAYER
                } else {
                    val reshowCMP = settings.ccpa?.k
                    if (reshowCMP != null && ccpaTimestamp != null) {
                        val userActionDate = DateTime(ccpaTimestamp)
                        // The day difference must exceed k: with day values 25 and 10 and k = 14,
                        // 15 > 14 shows the layer, while k = 15 returns NONE.
                        if (DateTime().day - userActionDate.day > reshowCMP) {
                            loggerHandler.debug("SHOW_CMP cause: [##us_framework##] The 'Reshow ##us_framework## CMP' configured time has passed".prefixedByFrameworkName(settings.framework), null)
                            return InitialView.FIRST_LAYER
                        }
                    }
                    return InitialView.NONE
                }
            }
        }
    }

    /**
     * Always true when the initial view is skipped. DEFAULT needs EU-only display turned on and a
     * user outside the EU, CCPA is always accepted, and TCF is accepted only when GDPR does not
     * apply.
     */
    fun isAutoAcceptable(
        variant: UsercentricsVariant,
        settings: LegacySettings,
        isInEU: Boolean
    ): Boolean =
        if (settingsOrchestrator.skipInitialView) {
            true
        } else {
            when (variant) {
                UsercentricsVariant.DEFAULT ->
                    settings.gdpr?.displayCmpOnlyToEuUsers ?: false &&
                        !isInEU
                UsercentricsVariant.CCPA ->
                    true
                UsercentricsVariant.TCF ->
                    !tcf.gdprApplies()
            }
        }

    companion object {
        /**
         * Used when settings.ccpa?.i is null, including when there is no CCPA block at all but a
         * framework is set.
         */
        val defaultCcpaRegion = CCPARegion.US_CA_ONLY
    }
}
