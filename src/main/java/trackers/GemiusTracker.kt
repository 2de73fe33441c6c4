package trackers

/**
 * The app's Gemius handler (TrackingHelper.gemiusTrackingHandler): BoldApplication sets it once
 * Gemius is configured, and page views are sent only after that.
 */
class GemiusTracker
