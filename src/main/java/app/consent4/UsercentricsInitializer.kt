/*
 * Drives SDK startup. initialize tears down any earlier run, validates a copy of the options,
 * reuses or builds the ServiceRegistry, starts cache cleanup, usage tracking and consent replay,
 * and then runs initOnlineCoroutine under a timeout. An online failure falls back to
 * offlineFallbackCoroutine, which calls retryInitialize for an offline load. The success,
 * offline-retry and validation-failure paths end in notifyInitialized, which clears isInitializing
 * and publishes the result through resultHolder or a pending callback. The instance field and
 * UsercentricsInstance.instance are the shared state these steps read, and a non-null instance
 * makes the next initialize tear everything down first.
 */
package app.consent4

import android.content.Context
import app.consent5.ServiceRegistry
import app.consent5.UsercentricsInstance
import app.consent.storage.ReplayConsentsCoroutine
import app.coroutines.TimeoutRunSuspend
import app.error.MessageException
import app.error.NotInitializedException
import app.error.SdkException
import app.etags.EtagCache
import app.etags.EtagCleanupJob
import app.createuser.ViewModelStoreLambda
import app.util.AppHelper
import app.session.RestoreSessions as SessionTrackerJob
import app.usage.TimerTask
import app.async.BlockingVal as TaskCallbacks
import kotlinx.coroutines.flow.MutableStateFlow
import com.usercentrics.sdk.UsercentricsDomains
import com.usercentrics.sdk.UsercentricsOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.Timer

object UsercentricsInitializer {
    /**
     * Set true at the start of initialize and cleared only by notifyInitialized, so a validation
     * failure resets it as well.
     */
    var isInitializing: Boolean = false
        private set

    /**
     * notifyInitialized reads and clears this before invoking it, so it runs at most once. While
     * it is set, the result goes to it instead of to resultHolder.
     */
    var pendingCallback: (() -> Unit)? = null
        private set

    /**
     * Volatile so that the write in initialize is visible to coroutines that read it, such as
     * retryInitialize.
     */
    @Volatile
    @JvmField
    var instance: ConsentViewModel? = null

    /**
     * Holds the last published initialization result. It is null before any result, and the
     * teardown in initialize resets it to null. It is not written when a pending callback takes
     * the result.
     */
    val resultHolder = MutableStateFlow<Result<Any?>?>(null)

    /**
     * Retries initialization offline after the online attempt failed and reports the outcome
     * through [notifyInitialized], mapping [initializeOnlineError] to a user-facing reason.
     */
    suspend fun retryInitialize(initializeOnlineError: MessageException) {
        // With no view model (never initialized or torn down), nothing is reloaded and no result
        // is reported.
        val current = instance
        if (current != null) {
            // load(true) is the offline attempt, and it reads the storage that
            // offlineFallbackCoroutine has just restored from the staging copy.
            val reentrantSdkHolder = current.load(true)
            if (reentrantSdkHolder.isSuccess) {
                notifyInitialized(Result.success(current))
            } else {
                val error = reentrantSdkHolder.exceptionOrNull()
                // This wrapper is used only for the log line; the reported error is built from the
                // online failure instead.
                val ex = MessageException("", error)
                val inst2 = getInstance()
                inst2?.appLinker?.error(
                    "Usercentrics SDK was not able to initialize offline, cannot initialize, please make sure the internet connection is fine and retry",
                    ex,
                )
                val onlineMsg = initializeOnlineError.message
                // The online message is matched as an exact string. For example, "Something went
                // wrong while fetching the Rule Set." maps to the network reason, giving
                // "Usercentrics initialization failed: Unable to initialise due to poor or no
                // network connection.". A null or unknown message gets the generic text.
                val mapped = when (onlineMsg) {
                    "Unable to find available languages, please make sure your settingsID and version are correct." ->
                        "Unable to initialise due to wrong configuration, please make sure your settingsID/ruleSetID is correct."
                    "Something went wrong while fetching the Rule Set." ->
                        "Unable to initialise due to poor or no network connection."
                    "Something went wrong while fetching the available languages." ->
                        "Unable to initialise due to poor or no network connection."
                    "Unable to find the Rule Set, please make sure your ruleSetID is correct." ->
                        "Unable to initialise due to wrong configuration, please make sure your settingsID/ruleSetID is correct."
                    else -> "Something went wrong during the initialisation."
                }
                val msg = "Usercentrics initialization failed: $mapped"
                val sdk = SdkException(msg, null)
                notifyInitialized(Result.failure(sdk))
            }
        }
    }

    fun initialize(options: UsercentricsOptions, context: Context?) {
        // Tear down a previous initialization before starting over.
        if (instance != null) {
            val current = UsercentricsInstance.instance
            if (current != null) {
                // runCatching keeps an exception while stopping the usage timer from aborting the
                // teardown; that timer is the one scheduled further down in initialize.
                runCatching {
                    val registry = current.service
                    if (registry != null) {
                        val tracker = registry.usageTracker.value
                        tracker.timer?.cancel()
                        tracker.timer = null
                    }
                }
                current.service = null
            }
            UsercentricsInstance.instance = null
            (ListenerRegistry.primary.listeners as ArrayList<*>).clear()
            (ListenerRegistry.secondary.listeners as ArrayList<*>).clear()
            // Clearing this leaves resultHolder without a result from the earlier run until
            // notifyInitialized publishes the new one.
            resultHolder.value = null
            instance = null
        }

        isInitializing = true

        val settingsId = options.a
        val defaultLanguage = options.b
        val version = options.c
        val timeout = options.d
        val loggerLevel = options.e
        val ruleSetId = options.f
        val networkMode = options.j_2
        val identifier = options.g
        val domains = options.h
        val initTimeout = options.i

        // The domains and options are rebuilt from their fields, so validateOptions writes its
        // defaults into this copy and not into the caller's options object.
        val cloneOpts = domains?.let { UsercentricsDomains(it.a, it.b, it.c, it.d, it.e) }
        val clonedOptions = UsercentricsOptions(
            settingsId,
            defaultLanguage,
            version,
            timeout,
            loggerLevel,
            ruleSetId,
            identifier,
            cloneOpts,
            initTimeout,
        )
        // networkMode is assigned after construction because the constructor call above does not
        // take it.
        clonedOptions.j_2 = networkMode

        try {
            // A validation failure is reported as a failed result before any registry or job is
            // created, and notifyInitialized resets isInitializing.
            validateOptions(clonedOptions)
        } catch (e: Exception) {
            val failure = Result.failure<ConsentViewModel>(e)
            notifyInitialized(failure)
            return
        }

        val service = UsercentricsInstance.instance ?: UsercentricsInstance().also {
            UsercentricsInstance.instance = it
        }
        service.context = context
        val forceReinit: Boolean
        // Options are compared with ==. Equal options keep the existing registry. Different
        // options replace the stored ones and force the registry to be rebuilt only if options
        // were stored before. After the teardown above, the holder is new, its options are null,
        // and forceReinit stays false.
        if (service.options == clonedOptions) {
            forceReinit = false
        } else {
            forceReinit = service.options != null
            service.options = clonedOptions
        }

        if (forceReinit) {
            runCatching {
                val registry = service.service
                if (registry != null) {
                    val tracker = registry.usageTracker.value
                    tracker.timer?.cancel()
                    tracker.timer = null
                }
            }
            service.service = null
        }

        val holder = UsercentricsInstance.instance ?: UsercentricsInstance().also {
            UsercentricsInstance.instance = it
        }
        val serviceLocator = holder.service
        val registry: ServiceRegistry
        // A registry is built only when none exists, from the options and context stored on the
        // holder. holder.options was set above whenever it differed from the clone, so the !!
        // holds.
        if (serviceLocator == null) {
            // ownerHolder is created once and kept across later initializations and teardowns.
            if (UsercentricsInstance.ownerHolder == null) {
                UsercentricsInstance.ownerHolder = AppHelper(17)
            }
            val storedOptions = holder.options!!
            val storedContext = holder.context
            val locator = ServiceRegistry(storedOptions, storedContext)
            holder.service = locator
            registry = locator
        } else {
            registry = serviceLocator
        }

        val etagCache = registry.languageSettings.value as EtagCache
        // The cache takes the registry's controllerId as its version before the cleanup job runs
        // on the cache's own dispatcher.
        etagCache.version = registry.controllerId
        CoroutineScope(etagCache.dispatcher).launch {
            EtagCleanupJob(etagCache).cleanup()
        }

        // Usage tracking only runs when no valid self-hosting domains are configured.
        val domainCheck = registry.options.h
        val isPreviewSelfHosted = domainCheck != null && domainCheck.a()
        if (!isPreviewSelfHosted) {
            val israeliTracker = registry.usageTracker.value
            israeliTracker.owner.invoke()
            // This daemon timer's task first runs after 180000 ms and then every 180000 ms (three
            // minutes). It is stored on the tracker so the teardown paths above can cancel it.
            val timer = Timer(true)
            timer.scheduleAtFixedRate(
                TimerTask(israeliTracker),
                180000,
                180000L,
            )
            israeliTracker.timer = timer
            val aggregator = registry.settingsCache.value
            @Suppress("UNCHECKED_CAST")
            aggregator.dispatcher.launchAsync(
                SessionTrackerJob(aggregator, null) as suspend CoroutineScope.() -> Any?,
            )
        }

        val consentMapper = registry.consentMapper
        // Stored consents are replayed on every initialize, whether or not usage tracking was
        // started.
        consentMapper.value.dispatcher.launchAsync(
            ReplayConsentsCoroutine(consentMapper.value, null) as suspend CoroutineScope.() -> Any?,
        )

        val consentManager = ConsentViewModel(registry, clonedOptions)
        // Set before the online run starts, so retryInitialize and the next initialize both see
        // this view model.
        instance = consentManager

        // This is at least 5000, because validateOptions raised any smaller value on this same
        // copy.
        val onlineTimeout = clonedOptions.i
        val etagOfflineMode = registry.languageSettings.value as EtagCache
        val dispatcher = registry.getDispatcher()
        val callbacks = TaskCallbacks()
        CoroutineScope(dispatcher.asyncContext).launch(
            block = TimeoutRunSuspend(
                onlineTimeout,
                dispatcher,
                { initOnlineCoroutine(etagOfflineMode, consentManager) },
                callbacks,
                null,
            ),
        )
        // Failures of the timed online run go to ConsentLambda.ERROR_HANDLER. It logs the failure
        // and starts offlineFallbackCoroutine, as the failure path inside initOnlineCoroutine
        // does.
        callbacks.onFailure(ConsentLambda.ERROR_HANDLER)
    }

    fun notifyInitialized(result: Result<ConsentViewModel>) {
        if (result.isSuccess) {
            val instance = getInstance()
            if (instance != null) {
                instance.appLinker?.info("Usercentrics SDK is fully initialized", null)
            }
        }
        // The callback is taken and cleared before use. When present, it replaces both the
        // resultHolder update and the ViewModelStoreLambda launch.
        val callback = pendingCallback
        pendingCallback = null
        isInitializing = false
        if (callback != null) {
            callback.invoke()
        } else {
            resultHolder.value = result
            // Without a registry the result is still stored in resultHolder, but no
            // ViewModelStoreLambda is launched.
            val inst = getInstance()
            if (inst != null) {
                inst.getDispatcher().launchAsync { ViewModelStoreLambda(result, 10)() }
            }
        }
    }

    fun getInstance(): ServiceRegistry? {
        // Null until initialize creates the registry, and null again after a teardown clears
        // UsercentricsInstance.
        return UsercentricsInstance.instance?.service
    }

    @Throws(MessageException::class)
    fun validateOptions(options: UsercentricsOptions) {
        val h = options.h
        // Domains count as invalid only when they are present and their a() check fails; absent
        // domains pass.
        val hasInvalidDomains = h != null && !h.a()
        val hasSettingsId = !options.a.isBlank()
        val hasRuleSetId = !options.f.isBlank()
        // Exactly one of settingsId and ruleSetId must be non-blank. If both are set or both are
        // blank, NotInitializedException is thrown. The domain check and the defaults run only
        // after this passes.
        if (hasSettingsId xor hasRuleSetId) {
            if (hasInvalidDomains) {
                throw MessageException(
                    "Defined self hosting domains are not valid. Please validate them!",
                    null,
                )
            }
            // Defaults are written into the given options. For example, a timeout of 0 becomes
            // 10000, and an initTimeout of 3000 is raised to 5000.
            if (options.d <= 0) {
                options.d = 10000L
            }
            if (options.i < 5000) {
                options.i = 5000L
            }
        } else {
            throw NotInitializedException("Please use a valid settingsId or ruleSetId.", null)
        }
    }
}
