package org.prebid.mobile.rendering.sdk;

import android.content.Context;

import app.paging.TaskRunnable;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

/**
 * Stand-in for Prebid's SDK start (a): runs the start's tasks (app.paging.TaskRunnable kind 6) off the main
 * thread; they report to the listener on the main thread.
 */
public final class SdkInitializer {
  public static void a(Context context, SdkInitializationListener listener) {
    new Thread(new TaskRunnable(new InitializationNotifier(listener), 6), "PrebidInit").start();
  }

  /** Prebid's read of the stored user consent at SDK start: the stand-in's bid requests carry none. */
  public static final class UserConsentFetcherTask implements Runnable {
    @Override
    public void run() {}
  }
}
