package app.ads

import android.view.View
import android.view.ViewGroup
import app.article.ArticleActions
import logging.BundleLogger
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerAdView
import org.prebid.mobile.addendum.AdViewUtils
import tracking.TrackingHelper

// Logs and tracks ad load results and shows or hides the ad target accordingly.
class AdLoadListener(
    val adData: CommonAdData,
    val adView: AdManagerAdView
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        super.onAdFailedToLoad(error)
        val adSlot = adData.adUnitId
        error.code
        error.domain
        error.message
        error.cause.toString()
        BundleLogger.log()
        TrackingHelper.logMappedEvent("ad_failed", mapOf("adUnitId" to adSlot))
        // GONE hides the group, and the height that loadBanner set on it is released: a list
        // (the article's rows) still gives a GONE row its measured height.
        adData.target.visibility = View.GONE
        adData.target.layoutParams = adData.target.layoutParams?.apply { height = ViewGroup.LayoutParams.WRAP_CONTENT }
    }

    override fun onAdLoaded() {
        super.onAdLoaded()
        val adSlot = adData.adUnitId
        adView.responseInfo?.responseId
        BundleLogger.log()
        TrackingHelper.logMappedEvent("ad_received", mapOf("adUnitId" to adSlot))
        // Visibility is set on every successful load because an earlier failure may have left the
        // target GONE.
        adData.target.visibility = View.VISIBLE
        AdViewUtils.a(adView, ArticleActions(adView, 11))
    }
}
