package app.article

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The app's callbacks under this name, by kind. 11: Prebid found the size of a banner's creative
 * (AdViewUtils' size lookup); the banner view takes that size.
 */
class ArticleActions(private val receiver: Any?, private val kind: Int) {
    fun success(width: Int, height: Int) {
        when (kind) {
            11 -> (receiver as AdManagerAdView).setAdSize(AdSize(width, height))
        }
    }
}
