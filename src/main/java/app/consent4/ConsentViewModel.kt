/*
 * Holds the consent state of one settings id. load brings the settings, runs the initial consent
 * strategy when there is one, and then settles the ready outcome that whenReady callers wait on.
 * Decisions from acceptAll, denyAll, saveDecisions or applySettings become one consent per
 * template, are stored as JSON under keys built from the settings id, and settle the outcome again
 * with the new status. load must succeed before any decision is made, because the templates come
 * from the loaded settings. The controller id is created once and reused for every server call and
 * for the session export.
 */
package app.consent4

import app.consent.storage.f_2
import app.consent3.ConsentRepository
import com.usercentrics.sdk.v2.translation.data.LegalBasisLocalization
import consent.legalbasis.LegalBasisLoader
import com.usercentrics.sdk.v2.consent.data.DataTransferObject
import com.usercentrics.sdk.v2.consent.data.SaveConsentsData
import app.consent5.ServiceRegistry
import com.usercentrics.sdk.UsercentricsOptions
import app.error.MessageException
import app.json.JsonParser
import app.location.LocationLoader
import app.logging.Logger
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import com.usercentrics.sdk.v2.settings.data.ServiceConsentTemplate
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.addJsonObject
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import startup.ReadyCallbacks
import storage.KeyValueStorage
import storage.MigratingStorage
import additionalconsent.AdditionalConsentModeService
import app.consent7.ConsentManager
import app.core2.GdprSettings
import app.core2.LegacyExtendedSettings
import com.usercentrics.sdk.models.common.InitialView
import facade.ConsentsService
import facade.DataFacade
import facade.LoadedSettings
import facade.SettingsService
import legacy.SettingsLegacy
import location.LocationManager
import models.ConsentState
import models.ServiceConsent
import orchestrator.SettingsOrchestrator
import secondlayer.CCPAService
import secondlayer.SecondLayerViewModel
import tcfservice.TCF
import viewmodel.CommunicationViewModel
import viewmodel.MultiTypeViewModel
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The consent core of one settings id: loads its settings from the settings server (online: in
 * the language asked for when the settings are served in it, else in the first they are served
 * in) or the copy kept by the last online load (offline), tells whenReady's callers the outcome once it
 * is known, and keeps the user's decision for each service (accept all, deny all, or one by one)
 * in the consent storage and on the consents server under the user's controller id. Essential
 * services are always consented.
 */
class ConsentViewModel(
    val settingsId: String,
    private val language: String,
    private val repository: ConsentRepository,
    private val storage: KeyValueStorage,
    private val locationLoader: LocationLoader,
    /** When given, decisions go to the consents server through its buffer (sent again at the next start until there). */
    private val saver: f_2? = null,
    /** When given, an online load also reads the banner's texts in the settings' language from the translations server. */
    private val translations: LegalBasisLoader? = null,
    /** With the saver, the consent storage and the user's location that the initial consent strategy works on. */
    private val deviceStorage: MigratingStorage? = null,
    private val location: LocationManager? = null,
) {
    /**
     * The core of the options' settings id in their default language, on the registry's services;
     * its store is the consent storage as the registry's migrations bring it up to date.
     */
    constructor(registry: ServiceRegistry, options: UsercentricsOptions) : this(
        options.a,
        options.b,
        registry.getSettingsLoader(),
        (registry.versionMigrator.value as MigratingStorage).keyValueStorage,
        registry.regionDetector.value as LocationLoader,
        registry.consentMapper.value,
        registry.legacyMigrator.value as LegalBasisLoader,
        registry.versionMigrator.value as MigratingStorage,
        registry.vendorLoader.value as LocationManager,
    )

    /**
     * Set only by a successful load, and set before the outcome settles, so that status() can
     * build consents from it.
     */
    var settings: UsercentricsSettings? = null
        private set

    /** The texts the last online load read from the translations server (null before one). */
    val localization: LegalBasisLocalization? get() = translations?.localization

    /** The settings in the legacy form the initial consent strategy reads, and the settings the last load brought. */
    private val legacy = SettingsLegacy(LegacyExtendedSettings(id = settingsId))
    /**
     * Refreshed on each load with the loaded settings, for the strategy's data facade.
     */
    private val newSettings = SettingsService()

    /**
     * The initial consent strategy (the registry's core has one): at each load it applies the first
     * consents, or merges the kept ones with the loaded settings, as the user's location decides, and
     * its initial view tells whether the banner shows.
     */
    private val initialConsent = if (saver != null && deviceStorage != null && location != null) {
        val logger = Logger()
        val additionalConsent = AdditionalConsentModeService(deviceStorage.storage, emptyList())
        ConsentManager(
            DataFacade(legacy, deviceStorage, newSettings, ConsentsService(legacy, saver, settingsId)),
            deviceStorage,
            legacy,
            location,
            TCF(settingsId, deviceStorage, additionalConsent, null, null),
            SecondLayerViewModel(CCPAService(deviceStorage), deviceStorage, logger),
            MultiTypeViewModel(deviceStorage, logger),
            CommunicationViewModel(deviceStorage, logger),
            SettingsOrchestrator(),
            additionalConsent,
            logger,
        )
    } else {
        null
    }

    /**
     * Null until the first settle. Each later settle replaces it, so whenReady reports the latest
     * outcome.
     */
    private var ready: Result<UsercentricsReadyStatus>? = null
    /**
     * Guarded by its own monitor, together with ready.
     */
    private val waiting = ArrayList<ReadyCallbacks>()

    /**
     * Each key is its pattern followed by the settings id, which keeps settings, consents and
     * controller id separate per settings id.
     */
    private val settingsKey get() = StorageKeys.SETTINGS_PATTERN.text + settingsId
    private val consentsKey get() = StorageKeys.CONSENTS_PATTERN.text + settingsId
    private val controllerKey get() = StorageKeys.CONTROLLER_ID_PATTERN.text + settingsId

    /** The id under which the consents server keeps this user's decisions; made on first use. */
    val controllerId: String
        get() = storage.getString(controllerKey, null)
            ?: UUID.randomUUID().toString().also { storage.put(controllerKey, it) }

    suspend fun load(offline: Boolean): Result<Unit> {
        val loaded = runCatching {
            // Offline, only the settings JSON stored by an earlier online load is read. With none
            // stored, the load fails with MessageException.
            val read = if (offline) {
                val kept = storage.getString(settingsKey, null)
                    ?: throw MessageException("No settings of $settingsId are kept for an offline start.", null)
                JsonParser.json.decodeFromString(UsercentricsSettings.serializer(), kept)
            } else {
                val served = locationLoader.loadLocation(settingsId, null, language).getOrThrow().languages
                // Matching ignores case. Asking for DA with [en, da] served picks da, and with
                // [en, de] served it falls back to en. An empty list makes first() throw, which
                // fails the load.
                val chosen = served.firstOrNull { it.equals(language, true) } ?: served.first()
                repository.loadSettings(settingsId, chosen).also {
                    translations?.loadLocalization(chosen)
                    // The settings are stored only after loadSettings succeeds, so a failed online
                    // load leaves the offline copy in place.
                    storage.put(settingsKey, JsonParser.json.encodeToString(UsercentricsSettings.serializer(), it))
                }
            }
            // This runs before settings is assigned, so the strategy works directly from read.
            initialConsent?.let { applyInitialConsent(it, read, offline) }
            read
        }
        loaded.onSuccess { settings = it }
        // A failed online load is not the outcome yet: the initializer's offline fallback follows it.
        if (loaded.isSuccess || offline) settle(loaded.map { status() })
        // The caller gets only success or the failure, not the status.
        return loaded.map { }
    }

    /** Runs callbacks with the outcome of the load at once if it is known, else when it is. */
    fun whenReady(callbacks: ReadyCallbacks) {
        // The return inside run leaves whenReady after queueing the callbacks, still under the
        // lock. Only a known outcome reaches the call below.
        val outcome = synchronized(waiting) {
            ready ?: run {
                waiting.add(callbacks)
                return
            }
        }
        // Runs outside the lock, so the callback may call back into this core.
        callbacks(outcome)
    }

    suspend fun acceptAll(): List<UsercentricsServiceConsent> = save { true }

    suspend fun denyAll(): List<UsercentricsServiceConsent> = save { false }

    /** decisions: consent given by template id; services it leaves out are denied. */
    suspend fun saveDecisions(decisions: Map<String, Boolean>): List<UsercentricsServiceConsent> =
        save { decisions[it.id] == true }

    /**
     * Takes over the decisions the repository fetched for controllerId (another device's session):
     * they become this user's, for the services the settings still hold.
     */
    fun applySettings(controllerId: String): Result<Unit> = runCatching {
        // remove makes each fetch usable once. A second call for the same id fails until
        // fetchSettings runs again.
        val fetched = repository.fetched.remove(controllerId)
            ?: throw MessageException("No consents were fetched for $controllerId.", null)
        val given = fetched.associate { it.templateId to it.status }
        // The controller id is switched before the consents are kept, so the settled status and
        // later saves use the fetched id.
        storage.put(controllerKey, controllerId)
        keep(consentsOf { given[it.id] == true })
    }

    /** The stored decisions, or null while the user has made none. */
    fun storedConsents(): List<UsercentricsServiceConsent>? =
        storage.getString(consentsKey, null)?.let {
            JsonParser.json.decodeFromString(ListSerializer(UsercentricsServiceConsent.serializer()), it)
        }

    /**
     * The user's session as a web page's consent script takes it over (the web view's bridge): the
     * settings id, the controller id, the language and the decision kept for each service.
     */
    fun userSessionData(): String = buildJsonObject {
        put("settingsId", settingsId)
        // Reading controllerId here creates and stores one if none exists yet.
        put("controllerId", controllerId)
        put("language", language)
        putJsonArray("consents") {
            // With no stored decisions, the consents array is empty.
            storedConsents()?.forEach {
                addJsonObject {
                    put("templateId", it.templateId)
                    put("status", it.status)
                    put("version", it.version)
                }
            }
        }
    }.toString()

    /**
     * Hands the initial consent strategy the loaded settings with the kept decisions (on a first start
     * the services' defaults); offline, the location is the one the last online load kept.
     */
    private fun applyInitialConsent(manager: ConsentManager, loaded: UsercentricsSettings, offline: Boolean) {
        // location is non-null whenever a strategy exists, because initialConsent is built only
        // when location is given.
        if (offline) location!!.loadLocation()
        val kept = storedConsents()
        legacy.settings = LegacyExtendedSettings(
            services = kept?.map { ServiceConsent(it.templateId, it.dataProcessor, it.version, it.isEssential, consent = ConsentState(it.status)) }
                ?: loaded.consentTemplates.map { ServiceConsent(it.id, it.dataProcessor, it.version, it.isEssential, it.defaultState) },
            gdpr = GdprSettings(loaded.displayOnlyForEU, loaded.reshowBanner),
            ccpa = loaded.ccpa,
            controllerId = controllerId,
            id = settingsId,
            framework = loaded.framework,
            renewConsentsTimestampInSeconds = loaded.renewConsentsTimestamp,
        )
        newSettings.newSettings = LoadedSettings(loaded)
        // The second argument tells the strategy whether this start has no kept decisions.
        manager.applyInitialConsent(controllerId, kept == null)
    }

    private fun status(): UsercentricsReadyStatus {
        val stored = storedConsents()
        return UsercentricsReadyStatus(
            // The initial consent strategy's initial view once it has run; else whether no decision is kept.
            shouldCollectConsent = initialConsent?.takeIf { it.variant != null }?.let { it.getInitialView() == InitialView.FIRST_LAYER }
                ?: (stored == null),
            consents = stored ?: consentsOf { it.defaultState },
        )
    }

    private fun consentsOf(given: (ServiceConsentTemplate) -> Boolean): List<UsercentricsServiceConsent> =
        templates().map {
            // Essential services are granted whatever given returns: an essential template for
            // which given returns false still gets status true.
            UsercentricsServiceConsent(it.id, it.isEssential || given(it), it.dataProcessor, it.version, it.isEssential)
        }

    /** Kept here first; a consents server that can't be reached leaves the kept decisions as they are. */
    private suspend fun save(given: (ServiceConsentTemplate) -> Boolean): List<UsercentricsServiceConsent> {
        val consents = consentsOf(given)
        // The interaction time is recorded before the decisions are kept.
        deviceStorage?.saveLastInteraction(System.currentTimeMillis())
        keep(consents)
        // With a saver, the send goes through its buffer, and this method returns without waiting
        // for the server.
        if (saver != null) {
            f_2.a(saver, SaveConsentsData(DataTransferObject(settingsId, controllerId, consents, System.currentTimeMillis())))
            return consents
        }
        // Without a saver, the send is awaited here and a failure is only logged. The decisions
        // stay kept either way.
        runCatching { repository.saveConsent(settingsId, controllerId, consents) }
            .onFailure { Logger().error("The consents were not saved on the consents server", it) }
        return consents
    }

    private fun keep(consents: List<UsercentricsServiceConsent>) {
        storage.put(consentsKey, JsonParser.json.encodeToString(ListSerializer(UsercentricsServiceConsent.serializer()), consents))
        // Each keep settles a fresh success. This replaces any earlier failed outcome and releases
        // any waiting callbacks.
        settle(Result.success(status()))
    }

    private fun templates(): List<ServiceConsentTemplate> =
        (settings ?: throw MessageException("The consent settings of $settingsId are not loaded.", null)).consentTemplates

    private fun settle(outcome: Result<UsercentricsReadyStatus>) {
        // The queue is copied and cleared under the lock and the callbacks run after it, so each
        // queued callback runs once.
        val callbacks = synchronized(waiting) {
            ready = outcome
            waiting.toList().also { waiting.clear() }
        }
        callbacks.forEach { it(outcome) }
    }

    companion object {
        /** The started core's user session data once its load is known; empty while no core is started. */
        suspend fun loadUserSessionData(): String {
            // With no started core, this returns an empty string without waiting.
            val core = UsercentricsInitializer.instance ?: return ""
            suspendCoroutine { continuation ->
                core.whenReady(ReadyCallbacks(0, { continuation.resume(Unit) }, { continuation.resume(Unit) }))
            }
            return core.userSessionData()
        }
    }
}
