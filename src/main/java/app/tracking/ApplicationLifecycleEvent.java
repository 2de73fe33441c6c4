/*
 * Snowplow application_lifecycle event, schema 1-0-0, whose payload map holds only the isVisible
 * flag passed to the constructor.
 */
package app.tracking;

import events.TrackerEvent;

import java.util.HashMap;

public final class ApplicationLifecycleEvent extends TrackerEvent {
    public final HashMap data;

    public ApplicationLifecycleEvent(boolean isVisible) {
        super("iglu:com.snowplowanalytics.mobile/application_lifecycle/jsonschema/1-0-0");
        HashMap map = new HashMap();
        this.data = map;
        map.put("isVisible", Boolean.valueOf(isVisible));
        setEventData(map);
    }
}
