/*
 * Reads and writes the consent state through handler's first storage, keeping buffers as JSON text
 * and timestamps as decimal text. Each migrate call runs one step, so the caller walks the
 * versions upward toward version, one call per step.
 */
package storage

import app.consent.storage2.Migration
import app.consent.storage2.MigrationNotFoundException
import app.json.JsonParser
import app.logging.Logger
import app.preference.MultiTypeHandler
import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import com.usercentrics.sdk.services.deviceStorage.models.ConsentsBuffer
import com.usercentrics.sdk.services.deviceStorage.models.StorageSessionEntry
import com.usercentrics.sdk.UsercentricsServiceConsent
import app.core2.LegacyExtendedSettings
import models.ServiceConsent
import kotlinx.serialization.builtins.ListSerializer

/**
 * The consent code's store ([handler]'s first) brought up to [version] one step at a time by the
 * [migrations], each run for the version it leads to; it also keeps the sessions not reported yet
 * and the consents not saved on the consents server yet.
 */
class MigratingStorage(
    val handler: MultiTypeHandler,
    private val logger: Logger,
    val version: Int,
    private val migrations: List<Migration>,
    private val jsonParser: JsonParser,
) : StorageInstance {
    /**
     * Not cached, so each access goes through handler.
     */
    val keyValueStorage: KeyValueStorage get() = handler.first

    /** Runs the step from [from] to [to]: the migration whose start version is [to]. */
    @Throws(MigrationNotFoundException::class)
    fun migrate(from: Int, to: Int) {
        // The migration is chosen by the target version: moving 2 to 3 runs the first migration
        // whose startVersion is 3. When none matches, MigrationNotFoundException carries both
        // versions.
        val step = migrations.firstOrNull { it.startVersion == to } ?: throw MigrationNotFoundException(from, to)
        logger.debug("Migrating the consent storage from $from to $to", null)
        step.migrate()
    }

    /**
     * An absent key gives an empty list, and stored text that is not a valid JSON list makes
     * decodeFromString throw.
     */
    fun getSessionEntries(): List<StorageSessionEntry> =
        keyValueStorage.getString(StorageKeys.SESSION_BUFFER.text, null)?.let {
            JsonParser.json.decodeFromString(ListSerializer(StorageSessionEntry.serializer()), it)
        } ?: emptyList()

    /**
     * An absent key yields an empty buffer, so callers always get a ConsentsBuffer.
     */
    fun getConsentsBuffer(): ConsentsBuffer =
        keyValueStorage.getString(StorageKeys.CONSENTS_BUFFER.text, null)?.let {
            JsonParser.json.decodeFromString(ConsentsBuffer.serializer(), it)
        } ?: ConsentsBuffer(emptyList())

    /**
     * Replaces the whole stored buffer with the given one.
     */
    fun saveConsentsBuffer(buffer: ConsentsBuffer) {
        keyValueStorage.putString(StorageKeys.CONSENTS_BUFFER.text, JsonParser.json.encodeToString(ConsentsBuffer.serializer(), buffer))
    }

    fun saveSessionEntries(entries: Collection<StorageSessionEntry>) {
        // The collection is copied into a list because the serializer takes a List, keeping the
        // collection's iteration order.
        keyValueStorage.putString(
            StorageKeys.SESSION_BUFFER.text,
            JsonParser.json.encodeToString(ListSerializer(StorageSessionEntry.serializer()), entries.toList()),
        )
    }

    /** The consent store as the consent services read it. */
    val storage: KeyValueStorage get() = keyValueStorage

    /** When the user last decided (ms), null before a first decision. */
    fun lastInteractionTimestamp(): Long? = keyValueStorage.getString(StorageKeys.LAST_INTERACTION.text, null)?.toLongOrNull()

    /**
     * Stored as decimal text that lastInteractionTimestamp parses back, and text that is not a
     * number reads back as null.
     */
    fun saveLastInteraction(millis: Long) = keyValueStorage.put(StorageKeys.LAST_INTERACTION.text, millis.toString())

    /** When the user last decided on CCPA (ms), null before that. */
    fun ccpaTimestamp(): Long? = keyValueStorage.getString(StorageKeys.CCPA_TIMESTAMP.text, null)?.toLongOrNull()

    /** Keeps services' consents under the settings' id, where the consent core reads its decisions. */
    fun saveSettings(settings: LegacyExtendedSettings, services: List<ServiceConsent>) {
        // Each service becomes one stored consent carrying its enabled flag, dataProcessor,
        // version and essential mark.
        val consents = services.map { UsercentricsServiceConsent(it.id, it.consent.isEnabled, it.dataProcessor, it.version, it.isEssential) }
        // The key is the consents pattern text followed by the settings id, and each save
        // overwrites that id's previous list.
        keyValueStorage.put(StorageKeys.CONSENTS_PATTERN.text + settings.id, JsonParser.json.encodeToString(ListSerializer(UsercentricsServiceConsent.serializer()), consents))
    }
}
