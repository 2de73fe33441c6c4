package registry

import trackerservice.TrackerServiceProvider

/** Stand-in for the Snowplow tracker's registry of named service providers. */
object TrackerRegistry {
    @JvmField
    val serviceProviders: MutableMap<String, TrackerServiceProvider> = HashMap()

    @JvmField
    var defaultServiceProvider: TrackerServiceProvider? = null
}
