package org.prebid.mobile;

/** Stand-in for Prebid's bid request callback (see BannerAdUnit). */
public interface OnCompleteListener {
  void onAdRequestResult(ResultCode code);
}
