/*
 * Holds a receiver and a kind number. Only kind 11 acts here: success resizes the receiver ad view
 * to the creative's width and height.
 */
package app.article

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The app's callbacks under this name, by kind. 11: Prebid found the size of a banner's creative
 * (AdViewUtils' size lookup); the banner view takes that size. 0: the club screen (fragment) hands
 * its pages a pull-to-refresh, whose spinner they stop once loaded. 1: an article page's rows (host: the page, which they navigate from).
 */
class ArticleActions(private val receiver: Any?, private val kind: Int) {
    /** The screen the callbacks act for. */
    @JvmField val host: Any? = receiver

    /** Kind 0: the club screen whose pull-to-refresh the page ends once it has loaded. */
    val fragment: Any? get() = receiver

    fun success(width: Int, height: Int) {
        when (kind) {
            // For kind 11 the receiver must be an AdManagerAdView, or the cast throws. For any
            // other kind, success does nothing.
            11 -> (receiver as AdManagerAdView).setAdSize(AdSize(width, height))
        }
    }
}
