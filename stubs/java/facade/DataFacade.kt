// Stand-in for the consent SDK's data facade (facade): the services' consents in the legacy
// settings, kept in the device storage (where the consent core reads them back) and sent to the
// consents server through the consents saver; merging the kept services with newly loaded settings.
package facade

import app.consent.storage.f_2
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.models.settings.UsercentricsConsentAction
import com.usercentrics.sdk.models.settings.UsercentricsConsentType
import com.usercentrics.sdk.v2.consent.data.DataTransferObject
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import extensions.mergeWith
import legacy.SettingsLegacy
import models.ConsentState
import models.ServiceConsent
import storage.MigratingStorage

class DataFacade(
    val settingsLegacy: SettingsLegacy,
    val deviceStorage: MigratingStorage,
    val settingsService: SettingsService,
    val consentsService: ConsentsService,
) {
    /** Takes services' consents into the settings, keeps them, notes an explicit decision's time and sends them. */
    fun saveConsents(controllerId: String, services: List<ServiceConsent>, action: UsercentricsConsentAction, type: UsercentricsConsentType) {
        val settings = settingsLegacy.settings.copy(controllerId = controllerId, services = settingsLegacy.settings.services.mergeWith(services))
        settingsLegacy.settings = settings
        deviceStorage.saveSettings(settings, settings.services)
        if (type == UsercentricsConsentType.EXPLICIT) deviceStorage.saveLastInteraction(System.currentTimeMillis())
        consentsService.saveConsentsState(action)
    }

    /**
     * The services of the newly loaded settings merged with the kept ones: kept services keep their
     * consent, new ones start with their default; an essential service the user had not consented
     * to is an essential change.
     */
    fun mergeStoredServices(): MergeResult {
        val kept = settingsLegacy.settings.services.associateBy { it.id }
        val services = settingsService.newSettings?.data?.consentTemplates.orEmpty().map { template ->
            kept[template.id] ?: ServiceConsent(template.id, template.dataProcessor, template.version, template.isEssential, template.defaultState)
        }
        return MergeResult(
            settingsLegacy.settings.copy(services = services),
            services,
            services.filter { it.isEssential && kept[it.id]?.consent?.isEnabled == false },
            services.filter { it.id !in kept },
        )
    }

    /** services with the consents of the decision set on them. */
    fun updateServicesWithConsent(controllerId: String, services: List<ServiceConsent>, decision: DataTransferObject): List<ServiceConsent> {
        for (service in services) {
            val given = decision.consents.firstOrNull { it.templateId == service.id } ?: continue
            service.consent = ConsentState(given.status)
        }
        return services
    }
}

/** The merge of the kept services with newly loaded settings. */
class MergeResult(
    val settings: app.core2.LegacyExtendedSettings,
    val services: List<ServiceConsent>,
    val essentialChanges: List<ServiceConsent>,
    val addedServices: List<ServiceConsent>,
)

/** newSettings: the settings the last load brought, null before one. */
class SettingsService(var newSettings: LoadedSettings? = null)

class LoadedSettings(val data: UsercentricsSettings)

/** Sends the services' consents as they stand in the settings to the consents server. */
class ConsentsService(private val settingsLegacy: SettingsLegacy, private val saver: f_2, private val settingsId: String) {
    fun saveConsentsState(action: UsercentricsConsentAction) {
        val settings = settingsLegacy.settings
        f_2.a(saver, SaveConsentsData(DataTransferObject(settingsId, settings.controllerId, settings.services.map {
            UsercentricsServiceConsent(it.id, it.consent.isEnabled, it.dataProcessor, it.version, it.isEssential)
        }, System.currentTimeMillis())))
    }
}
