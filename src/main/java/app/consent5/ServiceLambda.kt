/*
 * Builds the registry's services on demand: each ServiceRegistry lazy field can wrap one instance
 * of this function object, and the case index picks what invoke constructs. Dependencies come from
 * the registry's own lazy fields, cast to the needed type, so building one service can force
 * others to be built first. Case 0 also runs the stored-data migration before returning its
 * storage, so that work happens on first access only.
 */
package app.consent5

import com.usercentrics.sdk.services.deviceStorage.StorageKeys
import com.usercentrics.sdk.services.deviceStorage.migrations.MigrationToVersion1.V0StorageKeys
import app.preference.MultiTypeHandler
import storage.KeyValueStorage
import storage.MigratingStorage
import storage.StorageInstance
import app.consent.storage2.Migration
import migration.InitialMigration
import app.consent.storage2.StorageMigrationStep
import app.consent.storage2.NoOpMigration
import app.consent.storage2.TranslationFileMigration
import app.consent.storage2.WrappedException
import storage.FileStorage
import tcf.TcfService
import tcf.TcfServiceHolder as FocusChangeListener
import dispatch.Holder
import storagesettings.StorageSettings
import location.LocationManager
import optionsloading.OptionsLoader
import images.ImageLoader
import consent.ConsentService
import app.settings.ApiUrlProvider
import app.vendorlist.VendorListClient
import app.api.LanguageClient
import app.remote.TranslationApi
import app.etags.EtagCache
import app.coroutine.RemoteDataSource
import app.resume.Coordinator
import app.consent5.FlagHolder as DefaultValues
import consent.legalbasis.LegalBasisLoader
import settingsdata.SettingsDataSource
import logsettings.LoggerSettings

/**
 * Holds only the registry and a case index; indexes 0 to 4 have their own branch and every other
 * value builds LoggerSettings.
 */
internal class ServiceLambda(
    private val registry: ServiceRegistry,
    private val caseIndex: Int,
) : () -> Any {
    /**
     * Returns Any, so callers cast the result; a wrong cast inside a branch fails with
     * ClassCastException only when that branch runs.
     */
    override fun invoke(): Any =
        when (caseIndex) {
            0 -> {
                // The handler combines the persistent and the session storage, and the same
                // handler goes to every migration below so they all act on the same stores.
                val handler = MultiTypeHandler(
                    registry.storageInstance.value as KeyValueStorage,
                    registry.sessionStorage.value as KeyValueStorage,
                )
                val logger = registry.getLogger()
                val jsonParser = registry.getJsonParser()
                // Targets storage version 8 with eight migration objects whose numeric second
                // arguments run 1 to 7; TranslationFileMigration also gets the consent file
                // storage.
                val migratingStorage = MigratingStorage(
                    handler,
                    logger,
                    8,
                    mutableListOf<Migration>().apply {
                        addAll(arrayOf(InitialMigration(handler, 1)))
                        addAll(arrayOf(StorageMigrationStep(handler, 2, 0)))
                        addAll(arrayOf(NoOpMigration(handler, 3)))
                        addAll(arrayOf(StorageMigrationStep(handler, 4, 1)))
                        addAll(arrayOf(StorageMigrationStep(handler, 5, 2)))
                        addAll(arrayOf(StorageMigrationStep(handler, 6, 3)))
                        addAll(arrayOf(StorageMigrationStep(handler, 7, 4)))
                        addAll(
                            arrayOf(
                                TranslationFileMigration(
                                    handler,
                                    jsonParser,
                                    registry.consentStore.value as FileStorage,
                                ),
                            ),
                        )
                    },
                    jsonParser,
                )

                // Brings the stored data up to storage version 8; version 0 only migrates if legacy keys exist
                val keyValueStorage = migratingStorage.keyValueStorage
                val storedVersion = keyValueStorage.preferences.getInt(StorageKeys.STORAGE_VERSION.text, 0)
                val needsMigration = when {
                    // Version 0 is both a fresh install and data from before versioning; only a
                    // legacy V0 key in the handler's second storage tells them apart, so a fresh
                    // install skips migration.
                    storedVersion == 0 -> V0StorageKeys.values().any { key ->
                        (migratingStorage.handler.second as KeyValueStorage).preferences.contains(key.text)
                    }
                    storedVersion >= 8 -> false
                    else -> true
                }
                if (needsMigration) {
                    // The range is inclusive, e.g. a stored version 5 runs 5 to 6, 6 to 7, then 7
                    // to 8, and a stored 0 with legacy keys runs all eight steps.
                    for (toVersion in (storedVersion + 1)..8) {
                        val fromVersion = toVersion - 1
                        try {
                            migratingStorage.migrate(fromVersion, toVersion)
                        } catch (e: Throwable) {
                            // The first failing step ends the loop and skips the version write
                            // below, and since the lazy initializer then throws, the whole build
                            // is attempted again on the next access.
                            throw WrappedException("Cannot migrate stored data from $fromVersion to $toVersion", e)
                        }
                    }
                }
                // Written even when no migration ran, so a fresh install and a stored version
                // above 8 both end up stored as 8.
                keyValueStorage.putInt(StorageKeys.STORAGE_VERSION.text, 8)
                migratingStorage
            }
            1 -> {
                // Reading viewFactory builds the TcfService of case 2 if it is not built yet; the
                // Holder is new for each ConsentService.
                val focusListener = FocusChangeListener(registry.viewFactory.value as TcfService)
                val holder = Holder()
                // Takes its storage from versionMigrator, so creating ConsentService also forces
                // the case 0 migration.
                ConsentService(
                    registry.getLogger(),
                    registry.getCacheStore(),
                    registry.versionMigrator.value as StorageInstance,
                    registry.storageSettings.value as StorageSettings,
                    registry.vendorLoader.value as LocationManager,
                    registry.optionsLoader.value as OptionsLoader,
                    focusListener,
                    registry.getDispatcher(),
                    holder,
                    registry.imageLoader.value as ImageLoader,
                )
            }
            // Both data sources share the registry's single etag cache and default values; only
            // the client differs.
            2 -> TcfService(
                remoteDataSource = RemoteDataSource(
                    LanguageClient(
                        registry.getNetworkClient().httpClient,
                        registry.userSession.value as ApiUrlProvider,
                    ),
                    jsonParser = registry.getJsonParser(),
                    logger = registry.getLogger(),
                    etagCache = registry.languageSettings.value as EtagCache,
                    networkStrategy = registry.defaultValues.value as DefaultValues,
                ),
                coordinator = RemoteDataSource(
                    VendorListClient(
                        registry.getNetworkClient().httpClient,
                        registry.userSession.value as ApiUrlProvider,
                    ),
                    jsonParser = registry.getJsonParser(),
                    logger = registry.getLogger(),
                    etagCache = registry.languageSettings.value as EtagCache,
                    networkStrategy = registry.defaultValues.value as DefaultValues,
                ),
            )
            // Returns a value already held by the options instead of constructing anything.
            3 -> registry.options.d
            // Shares the etag cache, default values and URL provider with the two data sources of
            // case 2, with TranslationApi as the client.
            4 -> LegalBasisLoader(
                repository = Coordinator(
                    TranslationApi(
                        registry.getNetworkClient().httpClient,
                        registry.userSession.value as ApiUrlProvider,
                    ),
                    jsonParser = registry.getJsonParser(),
                    logger = registry.getLogger(),
                    etagCache = registry.languageSettings.value as EtagCache,
                    networkStrategy = registry.defaultValues.value as DefaultValues,
                ),
            )
            else -> LoggerSettings(
                settingsStore = registry.storageHandler.value as SettingsDataSource,
                logger = registry.getLogger(),
                currentLoggerLevel = registry.options.e,
            )
        }
}
