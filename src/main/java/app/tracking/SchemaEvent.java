/*
 * Event that passes its schema and payload unchanged to TrackerEvent.
 */
package app.tracking;

import events.TrackerEvent;

public final class SchemaEvent extends TrackerEvent {
    public SchemaEvent(String schema, Object data) {
        super(schema, data);
    }
}
