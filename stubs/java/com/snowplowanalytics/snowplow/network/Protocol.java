package com.snowplowanalytics.snowplow.network;

/** Stand-in for the Snowplow tracker's collector protocol (see trackerservice.TrackerServiceProvider). */
public enum Protocol { HTTP, HTTPS }
