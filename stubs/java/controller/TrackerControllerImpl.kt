package controller

import trackerservice.TrackerServiceProvider

/** Stand-in for the Snowplow tracker's controller: the service provider it controls. */
class TrackerControllerImpl(val bridge: TrackerServiceProvider)
