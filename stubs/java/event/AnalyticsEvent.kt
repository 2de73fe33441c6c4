package event

import json.SchemaJson

/** Stand-in for the Snowplow tracker's event base: the context entities sent with the event. */
abstract class AnalyticsEvent {
    val entities: MutableList<SchemaJson> = ArrayList()
}

/** Stand-in for the Snowplow tracker's screen view event. */
class ScreenViewEvent(val name: String?) : AnalyticsEvent()
