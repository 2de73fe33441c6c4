package org.prebid.mobile.rendering.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.listeners.SdkInitializationListener;

/** Stand-in for Prebid's SDK start (a): reports success on the main thread. */
public final class SdkInitializer {
  public static void a(Context context, SdkInitializationListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onInitializationStatus(InitializationStatus.SUCCEEDED));
  }

  /** Prebid's read of the stored user consent at SDK start: the stand-in's bid requests carry none. */
  public static final class UserConsentFetcherTask implements Runnable {
    @Override
    public void run() {}
  }
}
