/*
 * A callback that holds untyped arguments chosen by kind: kind 1 casts first to the ad view and
 * second to the request, and other kinds do nothing.
 */
package app.featured

import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import featured.FeaturedCallback

/** Kind 1: loads the ad request into the banner view once the bids are in. */
class FeaturedAdRequest(val kind: Int, val first: Any?, val second: Any?) : FeaturedCallback {
    override fun invoke() {
        when (kind) {
            1 -> (first as AdManagerAdView).loadAd(second as AdManagerAdRequest)
        }
    }
}
