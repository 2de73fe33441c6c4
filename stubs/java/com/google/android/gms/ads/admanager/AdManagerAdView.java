package com.google.android.gms.ads.admanager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.ResponseInfo;

/**
 * Stand-in for the Mobile Ads SDK's ad manager banner view (an ad service, not rebuilt here): an
 * empty view; each request loads no ad and says so through the listener, on the main thread.
 */
public final class AdManagerAdView extends FrameLayout {
  private String adUnitId;
  private AdSize adSize;
  private AdListener adListener;

  public AdManagerAdView(Context context) { super(context); }

  public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }

  public void setAdSize(AdSize adSize) { this.adSize = adSize; }

  public void setAdListener(AdListener adListener) { this.adListener = adListener; }

  public ResponseInfo getResponseInfo() { return null; }

  public void pause() {}

  public void resume() {}

  /** A destroyed view reports no more results. */
  public void destroy() { adListener = null; }

  /**
   * Ignores the request and checks neither ad unit id nor size, which the real view requires
   * first; every call posts a no-fill failure.
   */
  public void loadAd(AdManagerAdRequest request) {
    new Handler(Looper.getMainLooper()).post(() -> {
      if (adListener != null) {
        adListener.onAdFailedToLoad(new LoadAdError(LoadAdError.ERROR_CODE_NO_FILL, "No ad to show.", "com.google.android.gms.ads"));
      }
    });
  }
}
