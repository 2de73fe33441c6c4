package com.brightcove.player.util.functional;

/**
 * Stand-in for the video SDK's two-argument function type (a video SDK that no registry serves): the
 * type that app.util.AppHelper's parked roles implement; no caller calls a member of it.
 */
public interface Function2<T1, T2, R> {}
