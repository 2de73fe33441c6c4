package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Stand-in for the Google Mobile Ads SDK (an ad service, not rebuilt here): initialising reports
 * completion at once; no ad is ever served.
 */
public final class MobileAds {
  /**
   * Calls back at once here; the real SDK finishes later.
   */
  public static void initialize(Context context, OnInitializationCompleteListener listener) {
    listener.onInitializationComplete(new InitializationStatus());
  }

  /** The SDK version the app's Prebid setup was tested with. */
  public static VersionInfo getVersion() { return new VersionInfo(22, 6, 0); }
}
