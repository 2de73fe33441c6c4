package org.prebid.mobile.rendering.sdk;

import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

/**
 * Stand-in for Prebid's SDK start notifier (an ad service, see SdkInitializer): what the start's tasks
 * (app.paging.TaskRunnable kind 6) report to; sdk.InitResultTask hands their outcome to the listener.
 */
public final class InitializationNotifier {
  public final SdkInitializationListener listener;

  public InitializationNotifier(SdkInitializationListener listener) {
    this.listener = listener;
  }
}
