package trackerconfig

import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.network.Protocol

// Stand-in for the Snowplow tracker's configuration objects (no registry serves the tracker
// version the app uses): the collector endpoint and the tracker's app id.

interface ConfigurationItem

class NetworkConfig : ConfigurationItem {
    var method: HttpMethod = HttpMethod.POST
    var protocol: Protocol = Protocol.HTTPS
    var endpoint: String? = null
}

class TrackerConfig : ConfigurationItem {
    var appId: String? = null
}
