package org.prebid.mobile;

import android.os.Handler;
import android.os.Looper;

import org.prebid.mobile.configuration.AdUnitConfiguration;

/**
 * Stand-in for Prebid's banner ad unit (an ad service, not rebuilt here): a bid request (a) gets
 * no bids, which it reports on the main thread, and adds no targeting to the ad request.
 */
public final class BannerAdUnit {
  public AdUnitConfiguration a;

  public void a(Object adRequest, OnCompleteListener listener) {
    new Handler(Looper.getMainLooper()).post(() -> listener.onAdRequestResult(ResultCode.NO_BIDS));
  }
}
