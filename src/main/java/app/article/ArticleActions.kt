package app.article

import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.admanager.AdManagerAdView

/**
 * The app's callbacks under this name, by kind. 11: Prebid found the size of a banner's creative
 * (AdViewUtils' size lookup); the banner view takes that size. 0: the club screen hands its pages
 * the end of a pull-to-refresh (stop the spinner). 1: an article page's rows (host: the page, which they navigate from).
 */
class ArticleActions(private val receiver: Any?, private val kind: Int) {
    /** The screen the callbacks act for. */
    @JvmField val host: Any? = receiver

    constructor(onRefreshed: () -> Unit) : this(onRefreshed, 0)

    fun success(width: Int, height: Int) {
        when (kind) {
            11 -> (receiver as AdManagerAdView).setAdSize(AdSize(width, height))
        }
    }
}
