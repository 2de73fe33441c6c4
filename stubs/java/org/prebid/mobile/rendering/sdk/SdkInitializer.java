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
}
