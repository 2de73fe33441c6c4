package com.snowplowanalytics.snowplow.tracker;

/**
 * Stand-in for the Snowplow tracker's device platform (the tracker is a stand-in, see
 * trackerservice.TrackerServiceProvider): the type that the tracker setup hands from its configuration
 * to the tracker; no caller names a platform.
 */
public enum DevicePlatform {}
