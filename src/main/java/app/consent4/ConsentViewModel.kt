package app.consent4

import app.consent3.ConsentRepository
import app.error.MessageException
import app.json.JsonParser
import com.usercentrics.sdk.UsercentricsReadyStatus
import com.usercentrics.sdk.UsercentricsServiceConsent
import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import com.usercentrics.sdk.v2.settings.data.ServiceConsentTemplate
import com.usercentrics.sdk.v2.settings.data.UsercentricsSettings
import kotlinx.serialization.builtins.ListSerializer
import startup.ReadyCallbacks
import storage.KeyValueStorage

/**
 * The consent core of one settings id: loads its settings from the settings server (online) or
 * the copy kept by the last online load (offline), tells whenReady's callers the outcome once it
 * is known, and keeps the user's decision for each service (accept all, deny all, or one by one)
 * in the consent storage. Essential services are always consented.
 */
class ConsentViewModel(
    val settingsId: String,
    private val language: String,
    private val repository: ConsentRepository,
    private val storage: KeyValueStorage,
) {
    var settings: UsercentricsSettings? = null
        private set

    private var ready: Result<UsercentricsReadyStatus>? = null
    private val waiting = ArrayList<ReadyCallbacks>()

    private val settingsKey get() = StorageKeys.SETTINGS_PATTERN.text + settingsId
    private val consentsKey get() = StorageKeys.CONSENTS_PATTERN.text + settingsId

    suspend fun load(offline: Boolean): Result<Unit> {
        val loaded = runCatching {
            if (offline) {
                val kept = storage.getString(settingsKey, null)
                    ?: throw MessageException("No settings of $settingsId are kept for an offline start.", null)
                JsonParser.json.decodeFromString(UsercentricsSettings.serializer(), kept)
            } else {
                repository.loadSettings(settingsId, language).also {
                    storage.put(settingsKey, JsonParser.json.encodeToString(UsercentricsSettings.serializer(), it))
                }
            }
        }
        loaded.onSuccess { settings = it }
        settle(loaded.map { status() })
        return loaded.map { }
    }

    /** Runs callbacks with the outcome of the load at once if it is known, else when it is. */
    fun whenReady(callbacks: ReadyCallbacks) {
        val outcome = synchronized(waiting) {
            ready ?: run {
                waiting.add(callbacks)
                return
            }
        }
        callbacks(outcome)
    }

    fun acceptAll(): List<UsercentricsServiceConsent> = save { true }

    fun denyAll(): List<UsercentricsServiceConsent> = save { false }

    /** decisions: consent given by template id; services it leaves out are denied. */
    fun saveDecisions(decisions: Map<String, Boolean>): List<UsercentricsServiceConsent> =
        save { decisions[it.id] == true }

    /** The stored decisions, or null while the user has made none. */
    fun storedConsents(): List<UsercentricsServiceConsent>? =
        storage.getString(consentsKey, null)?.let {
            JsonParser.json.decodeFromString(ListSerializer(UsercentricsServiceConsent.serializer()), it)
        }

    private fun status(): UsercentricsReadyStatus {
        val stored = storedConsents()
        return UsercentricsReadyStatus(
            shouldCollectConsent = stored == null,
            consents = stored ?: consentsOf { it.defaultState },
        )
    }

    private fun consentsOf(given: (ServiceConsentTemplate) -> Boolean): List<UsercentricsServiceConsent> =
        templates().map {
            UsercentricsServiceConsent(it.id, it.isEssential || given(it), it.dataProcessor, it.version, it.isEssential)
        }

    private fun save(given: (ServiceConsentTemplate) -> Boolean): List<UsercentricsServiceConsent> {
        val consents = consentsOf(given)
        storage.put(consentsKey, JsonParser.json.encodeToString(ListSerializer(UsercentricsServiceConsent.serializer()), consents))
        settle(Result.success(status()))
        return consents
    }

    private fun templates(): List<ServiceConsentTemplate> =
        (settings ?: throw MessageException("The consent settings of $settingsId are not loaded.", null)).consentTemplates

    private fun settle(outcome: Result<UsercentricsReadyStatus>) {
        val callbacks = synchronized(waiting) {
            ready = outcome
            waiting.toList().also { waiting.clear() }
        }
        callbacks.forEach { it(outcome) }
    }
}
