/*
 * Base for events built with a null EventContext.
 */
package app.tracking;

import events.EventContext;
import events.TrackerEvent;

public abstract class BaseEvent2 extends TrackerEvent {
    protected BaseEvent2() {
        super((EventContext) null);
    }
}
