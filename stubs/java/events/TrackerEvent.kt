package events

import event.AnalyticsEvent

/** Stand-in for the Snowplow tracker's event context. */
class EventContext

/** Stand-in for the Snowplow tracker's self-describing event: a schema and its data. */
open class TrackerEvent : AnalyticsEvent {
    var schema: String? = null
    var eventData: Any? = null
    val context: EventContext?

    constructor(schema: String) : this(schema, null)

    constructor(schema: String, data: Any?) {
        this.schema = schema
        this.eventData = data
        this.context = null
    }

    constructor(context: EventContext?) {
        this.context = context
    }
}
