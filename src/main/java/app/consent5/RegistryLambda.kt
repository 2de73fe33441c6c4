/*
 * Lazy factories for the consent service registry. Each lambda holds a kind number and builds one
 * service when invoked, reading other services through the registry's lazy values and getters, so
 * dependencies are built on first use. RegistryLambda builds services that need other services,
 * ConstantLambda services with no inputs, and ContextLambda and RegistryContextLambda services
 * built from an Android context. An unknown kind fails only at invoke time, with an
 * IllegalStateException naming the kind.
 */
package app.consent5

import android.content.Context
import api.BillingApi
import app.session.SessionHolder
import app.session.SessionTracker
import storage.StorageInstance
import app.api.LanguageClient
import app.api.LocationClient
import app.consent.storage.f_2
import app.consent3.ConsentRepository
import app.coroutine.RemoteDataSource
import app.coroutines.CoroutineRunner
import app.etags.EtagCache
import app.json.JsonParser
import app.location.LocationLoader
import app.logging.Logger
import app.network.ApiClient
import app.settings.ApiUrlProvider
import app.tcf.ConsentProcessor
import app.time.TimeProvider
import app.vendorlist.VendorListClient
import cache.CacheStore
import cache.LocationCache
import com.usercentrics.sdk.UsercentricsDomains
import dk.zenmero.location.LocationRepository
import images.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import location.LocationManager
import optionsloading.OptionsLoader
import settingsdata.SettingsDataSource
import storage.FileStorage
import storage.FileStorageImpl
import storage.KeyValueStorage
import storage.MigratingStorage
import storagesettings.StorageSettings
import java.io.File

/**
 * Builds the registry service of one kind from the registry's other services. The kinds of services
 * that no class of the build reads (header, theme and TCF services)
 * are not built.
 */
internal class RegistryLambda(private val registry: ServiceRegistry, private val kind: Int) : () -> Any {
    /**
     * Each registry value is cast to a concrete type, so a slot filled with a different service
     * fails here with a ClassCastException.
     */
    override fun invoke(): Any = when (kind) {
        0 -> OptionsLoader()
        // The session tracker, reporting to the usage-billing server, and the usage tracker over it.
        1 -> SessionTracker(registry.getDispatcher(), registry.versionMigrator.value as StorageInstance, registry.billingEngine.value as BillingApi)
        // This branch builds its own BillingApi; kind 1 reads its billing engine from the
        // registry's billingEngine slot instead.
        16 -> BillingApi()
        18 -> SessionHolder(registry.settingsCache.value, registry.options.a)
        6 -> StorageSettings()
        7 -> SettingsDataSource()
        // The default preferences, where the unversioned storage kept its data.
        8 -> KeyValueStorage(context().getSharedPreferences(context().packageName + "_preferences", Context.MODE_PRIVATE))
        9 -> ConsentRepository(LanguageClient(registry.getNetworkClient().httpClient, urls()))
        // A separate private preference file named consent, apart from the default preferences of
        // kind 8.
        10 -> KeyValueStorage(context().getSharedPreferences("consent", Context.MODE_PRIVATE))
        // Hands over the main and IO dispatchers in that order; CoroutineRunner decides which work
        // runs on each.
        11 -> CoroutineRunner(Dispatchers.Main, Dispatchers.IO)
        // The ETag cache is given the registry's consentStore file storage and the IO dispatcher.
        12 -> EtagCache(registry.consentStore.value as FileStorage, Dispatchers.IO)
        // Builds nothing new: it returns whatever the registry's getSettingsLoader gives.
        13 -> registry.getSettingsLoader()
        14 -> ApiClient(app.http.HttpClient())
        // The languages a settings id is served in and the user's location.
        20 -> LocationLoader(
            ConsentProcessor(
                RemoteDataSource(
                    VendorListClient(registry.getNetworkClient().httpClient, urls()),
                    registry.getJsonParser(),
                    registry.getLogger(),
                    registry.languageSettings.value as EtagCache,
                    registry.defaultValues.value as FlagHolder,
                ),
                LocationClient(registry.getNetworkClient().httpClient, urls()),
                registry.vendorLoader.value as LocationManager,
            ),
        )
        // The location cache sits on the registry's storageInstance key-value store, and the
        // repository parses with the registry's JSON parser.
        21 -> LocationManager(LocationRepository(LocationCache(registry.storageInstance.value as KeyValueStorage), registry.getJsonParser()))
        22 -> Logger()
        // Self-hosting domains, when all are given, replace the region's servers.
        23 -> ApiUrlProvider(registry.networkMode, registry.options.h ?: UsercentricsDomains("", "", "", "", ""))
        // SupervisorJob keeps one failing child from cancelling the scope's other tasks, and their
        // work runs on the IO dispatcher.
        25 -> CoroutineScope(SupervisorJob() + Dispatchers.IO)
        // The consents saver: the consents buffer in the migrated consent storage.
        27 -> f_2(registry.versionMigrator.value as MigratingStorage, registry.getSettingsLoader(), registry.getDispatcher(), registry.getLogger())
        28 -> ImageLoader()
        29 -> CacheStore()
        else -> throw IllegalStateException("The consent registry builds no service of kind $kind")
    }

    /**
     * Read from the registry on every call, so appContext must be registered before any branch
     * that needs it is invoked.
     */
    private fun context() = registry.appContext.value as Context

    /**
     * The cast holds only if the registry's userSession slot holds an ApiUrlProvider.
     */
    private fun urls() = registry.userSession.value as ApiUrlProvider
}

/** Builds a registry service that depends on nothing: kind picks which. */
internal class ConstantLambda(private val kind: Int) : () -> Any {
    override fun invoke(): Any = when (kind) {
        0 -> FlagHolder()
        1 -> TimeProvider()
        2 -> JsonParser()
        else -> throw IllegalStateException("The consent registry builds no constant of kind $kind")
    }

    companion object {
        val defaultValues = ConstantLambda(0)
        val clockSource = ConstantLambda(1)
        val jsonParser = ConstantLambda(2)
        val fallbackSettings = ConstantLambda(3)
        val defaultLanguage = ConstantLambda(4)
        val staticDependency = ConstantLambda(5)
    }
}

/** Builds a registry service from the app context: 0 the consent file store, 1 the default preferences. */
internal class ContextLambda(private val context: Context, private val kind: Int) : () -> Any {
    /**
     * Kind 0 gives a file store rooted at a consent directory under the app's files dir; every
     * other kind returns the default SharedPreferences file itself.
     */
    override fun invoke(): Any = when (kind) {
        0 -> FileStorageImpl(File(context.filesDir, "consent"))
        else -> context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
    }
}

/** Builds a registry service from the registry and the app context: 0 the app context itself. */
internal class RegistryContextLambda(
    private val registry: ServiceRegistry,
    private val context: Context,
    private val kind: Int,
) : () -> Any {
    override fun invoke(): Any = when (kind) {
        // The application context outlives activities, so no activity is kept; a context whose
        // applicationContext is null is used as it is.
        0 -> context.applicationContext ?: context
        else -> throw IllegalStateException("The consent registry builds no device service of kind $kind")
    }
}
