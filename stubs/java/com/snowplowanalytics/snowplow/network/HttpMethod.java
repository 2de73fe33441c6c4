package com.snowplowanalytics.snowplow.network;

/** Stand-in for the Snowplow tracker's collector request method (see trackerservice.TrackerServiceProvider). */
public enum HttpMethod { GET, POST }
