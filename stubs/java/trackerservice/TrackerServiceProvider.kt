package trackerservice

import android.content.Context
import controller.TrackerControllerImpl
import notifications.NotificationCenter
import tracker.Emitter
import tracker.Tracker
import trackerconfig.ConfigurationItem
import trackerconfig.NetworkConfig
import trackerconfig.TrackerConfig

/** Stand-in for the Snowplow tracker's settings of one kind, as last given. */
class ConfigurationUpdate {
    var sourceConfig: ConfigurationItem? = null
}

/**
 * Stand-in for the Snowplow tracker's service provider: builds the emitter and the tracker from
 * the network and tracker configurations, and registers the tracker's observers.
 */
class TrackerServiceProvider(
    val context: Context,
    networkConfig: NetworkConfig,
    configurations: List<ConfigurationItem>
) {
    var tracker: Tracker? = null
    var emitter: Emitter? = null
    var subject: Any? = null
    var trackerController: TrackerControllerImpl? = null
    val networkConfiguration = ConfigurationUpdate()
    val trackerConfiguration = ConfigurationUpdate()
    val subjectConfiguration = ConfigurationUpdate()
    val emitterConfiguration = ConfigurationUpdate()
    val sessionConfiguration = ConfigurationUpdate()
    val gdprConfiguration = ConfigurationUpdate()

    init {
        networkConfiguration.sourceConfig = networkConfig
        processConfigurations(configurations)
        createServices()
    }

    /**
     * Only network and tracker items are kept and any other kind is skipped, unlike Snowplow,
     * which also takes subject, session, emitter and GDPR configurations.
     */
    fun processConfigurations(configurations: List<ConfigurationItem>) {
        for (item in configurations) {
            when (item) {
                is NetworkConfig -> networkConfiguration.sourceConfig = item
                is TrackerConfig -> trackerConfiguration.sourceConfig = item
            }
        }
    }

    fun createServices() {
        getOrCreateTracker()
    }

    /**
     * Builds no subject, unlike Snowplow, which gives the tracker one.
     */
    fun getOrCreateTracker(): Tracker {
        tracker?.let { return it }
        val network = networkConfiguration.sourceConfig as NetworkConfig?
        val newEmitter = emitter ?: Emitter(network?.endpoint).also { emitter = it }
        val newTracker = Tracker((trackerConfiguration.sourceConfig as TrackerConfig?)?.appId, newEmitter)
        NotificationCenter.addObserver(newTracker.screenViewObserver)
        NotificationCenter.addObserver(newTracker.lifecycleObserver)
        NotificationCenter.addObserver(newTracker.installObserver)
        NotificationCenter.addObserver(newTracker.diagnosticObserver)
        NotificationCenter.addObserver(newTracker.crashObserver)
        tracker = newTracker
        return newTracker
    }
}
