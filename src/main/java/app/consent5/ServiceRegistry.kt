/*
 * Holds the shared services of the consent library as lazily built fields, so nothing is created
 * until its value is first read. Each lazy wraps a constant lambda, a lambda given the registry
 * and an index, or one also given the Android context. Those lambdas read other fields of this
 * registry, so the first access to one service can build a chain of others. The typed getters cast
 * the stored Any to the type callers need.
 */
package app.consent5

import android.content.Context
import com.usercentrics.sdk.UsercentricsOptions
import com.usercentrics.sdk.models.common.NetworkMode
import util.validOrNull
import app.consent3.ConsentRepository as SettingsLoader
import app.coroutines.CoroutineRunner
import app.network.ApiClient
import app.session.SessionHolder
import app.session.SessionTracker
import app.json.JsonParser
import app.logging.Logger
import cache.CacheStore
import app.consent.storage.f_2

/**
 * The context is not kept as a property; it only reaches the lambdas that receive it.
 */
class ServiceRegistry(
    val options: UsercentricsOptions,
    context: Context,
) {
    /**
     * Falls back to options.a whenever validOrNull returns null for options.f.
     */
    val controllerId: String =
        validOrNull(options.f) ?: options.a
    val networkMode: NetworkMode = options.j_2

    /**
     * Kotlin's lazy is synchronized by default, so each value is built once even if several
     * threads read it first; an initializer that throws runs again on the next read.
     */
    @JvmField val defaultValues = lazy(ConstantLambda.defaultValues)
    @JvmField val dataMigrator = lazy(ServiceLambda(this, 1))
    @JvmField val optionsLoader = lazy(RegistryLambda(this, 0))
    /**
     * The unchecked cast only changes the static type; if the lambda returns something else, the
     * failure appears where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    @JvmField val settingsCache = lazy(RegistryLambda(this, 1)) as Lazy<SessionTracker>
    @JvmField val apiClient = lazy(RegistryLambda(this, 3))
    @JvmField val headerProvider = lazy(RegistryLambda(this, 2))
    @JvmField val clockSource = lazy(ConstantLambda.clockSource)
    @JvmField val fallbackSettings = lazy(ConstantLambda.fallbackSettings)
    @JvmField val coroutineScope = lazy(RegistryLambda(this, 25))

    @JvmField val appContext = lazy(RegistryContextLambda(this, context, 0))
    @JvmField val sessionStorage = lazy(RegistryLambda(this, 8))
    @JvmField val storageInstance = lazy(RegistryLambda(this, 10))
    @JvmField val imageLoader = lazy(RegistryLambda(this, 28))
    @JvmField val vendorLoader = lazy(RegistryLambda(this, 21))
    @JvmField val legacyMigrator = lazy(ServiceLambda(this, 4))
    @JvmField val logger = lazy(RegistryLambda(this, 22))
    @JvmField val consentRepository = lazy(RegistryLambda(this, 13))
    @JvmField val userSession = lazy(RegistryLambda(this, 23))
    @JvmField val billingEngine = lazy(RegistryLambda(this, 16))
    @JvmField val translationCache = lazy(RegistryLambda(this, 19))
    @JvmField val defaultLanguage = lazy(ConstantLambda.defaultLanguage)
    @JvmField val staticDependency = lazy(ConstantLambda.staticDependency)
    @JvmField val dispatcher = lazy(RegistryLambda(this, 11))
    @JvmField val settingsLoader = lazy(RegistryLambda(this, 9))
    @JvmField val consentStore = lazy(ContextLambda(context, 0))
    @JvmField val regionDetector = lazy(RegistryLambda(this, 20))
    @JvmField val deviceStorage = lazy(RegistryContextLambda(this, context, 1))
    /**
     * Builds the migrated MigratingStorage of ServiceLambda case 0, which ConsentService reads as
     * its StorageInstance.
     */
    @JvmField val versionMigrator = lazy(ServiceLambda(this, 0))
    @JvmField val storageSettings = lazy(RegistryLambda(this, 6))
    @JvmField val networkClient = lazy(RegistryLambda(this, 14))
    @JvmField val tcfSettings = lazy(RegistryLambda(this, 17))
    @JvmField val languageSettings = lazy(RegistryLambda(this, 12))
    /**
     * Index 5 has no own branch in ServiceLambda and so yields LoggerSettings.
     */
    @JvmField val storageMigrator = lazy(ServiceLambda(this, 5))
    @Suppress("UNCHECKED_CAST")
    @JvmField val usageTracker = lazy(RegistryLambda(this, 18)) as Lazy<SessionHolder>
    @JvmField val storageHandler = lazy(RegistryLambda(this, 7))
    @JvmField val migrationHandler = lazy(ServiceLambda(this, 3))
    @Suppress("UNCHECKED_CAST")
    @JvmField val consentMapper = lazy(RegistryLambda(this, 27)) as Lazy<f_2>
    @JvmField val cacheStore = lazy(RegistryLambda(this, 29))
    @JvmField val preferenceStore = lazy(ContextLambda(context, 1))
    @JvmField val consentRepositoryNew = lazy(RegistryLambda(this, 15))
    @JvmField val themeProvider = lazy(RegistryLambda(this, 5))
    @JvmField val cmpRepository = lazy(RegistryLambda(this, 26))
    @JvmField val tcfConfig = lazy(RegistryLambda(this, 24))
    @JvmField val localStorage = lazy(RegistryLambda(this, 4))
    @JvmField val viewFactory = lazy(ServiceLambda(this, 2))
    @JvmField val jsonParser = lazy(ConstantLambda.jsonParser)

    /**
     * Each getter casts on every call, so a lambda returning the wrong type throws
     * ClassCastException here.
     */
    fun getSettingsLoader(): SettingsLoader = settingsLoader.value as SettingsLoader
    fun getDispatcher(): CoroutineRunner = dispatcher.value as CoroutineRunner
    fun getNetworkClient(): ApiClient = networkClient.value as ApiClient
    fun getJsonParser(): JsonParser = jsonParser.value as JsonParser
    fun getLogger(): Logger = logger.value as Logger
    fun getCacheStore(): CacheStore = cacheStore.value as CacheStore

    /** The log that the initializer reports its outcome to. */
    val appLinker: Logger get() = getLogger()
}
