/*
 * Carries a settable tracker controller that is null until assigned, so callers must handle its
 * absence.
 */
package snowplow

import controller.TrackerControllerImpl

/**
 * The app's Snowplow handler (TrackingHelper.snowPlowTrackingHandler): BoldApplication gives it
 * the tracker controller that screen views are tracked through.
 */
class SnowplowTracker(val kind: Int) {
    var trackerController: TrackerControllerImpl? = null
}
