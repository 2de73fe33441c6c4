package org.prebid.mobile.rendering.sdk;

/**
 * Stand-in for Prebid's SDK start notifier (an ad service, see SdkInitializer): the type the SDK start's
 * task (app.paging.TaskRunnable kind 6) is handed; the stand-in's start reports to its listener itself.
 */
public final class InitializationNotifier {}
