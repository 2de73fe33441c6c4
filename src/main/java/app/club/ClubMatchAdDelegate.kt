/*
 * Adapts the news list adapter to club match lists by fixing its ad positions and loading banner
 * ads targeted at the club. loadAd fills a row's container only on request and only when it holds
 * no banner yet, picking the ad unit from the position. markAdsForUpdate sets updateAd on the
 * items of rows with view type 2, 3 or 4 and asks the adapter to rebind those rows.
 */
package app.club

import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.children
import app.ads.BannerAdLoader
import dk.zenmero.dispatch.ResourceLoaderHub
import app.featured.NewsAdapter
import app.featured.NewsViewHolder
import com.google.android.gms.ads.admanager.AdManagerAdView
import dk.zenmero.common.ads.AdUnitType
import dk.zenmero.networking.ArticlelistItem

/**
 * The hub is force-unwrapped, so passing null throws a NullPointerException during construction.
 */
internal class ClubMatchAdDelegate(
    private val clubId: String,
    resourceLoaderHub: ResourceLoaderHub?,
    screenName: String?,
) : NewsAdapter(
        0,
        clickListener = resourceLoaderHub!!,
        screenName = screenName,
    ) {
    private val firstAdViewType = 2
    private val secondAdViewType = 7
    private val thirdAdViewType = 12

    override val firstAdPosition: Int get() = firstAdViewType

    override val secondAdPosition: Int get() = secondAdViewType

    override val thirdAdPosition: Int get() = thirdAdViewType

    override fun loadAd(
        position: Int,
        target: FrameLayout,
        vh: NewsViewHolder,
        shouldLoadAd: Boolean?,
    ) {
        // Only the ad view types are handled here
        if (position !in 2..5) return

        // An existing banner in the container stops the load, and so does a shouldLoadAd of false
        // or null.
        if (BannerAdLoader.hasAdView(target) || shouldLoadAd != true) {
            return
        }

        // Clear the ad views already in the container
        for (child in target.children) {
            if (child is AdManagerAdView) {
                child.removeAllViews()
            }
        }

        // Map view type to the correct Ad Unit
        val bannerAdId =
            when (position) {
                2 -> AdUnitType.AD_ID_LIVE_ADUNIT_1
                3 -> AdUnitType.AD_ID_LIVE_ADUNIT_2
                4 -> AdUnitType.AD_ID_LIVE_ADUNIT_3
                else -> null
            }

        // Position 5 passes the range check but maps to null, so nothing loads there, yet the
        // holder is still made recyclable below.
        bannerAdId?.let { adUnit ->
            BannerAdLoader.loadAd(
                type = adUnit,
                activity = target.context as AppCompatActivity,
                group = target,
                customTargeting = mapOf(2 to listOf(clubId)),
            )
        }

        // Enable recyclability for this ad view
        vh.setIsRecyclable(true)
    }

    override fun markAdsForUpdate() {
        for (i in 0 until itemCount) {
            when (getItemViewType(i)) {
                // If a row's item is null, the safe call skips the flag, but the row is still
                // notified.
                2, 3, 4 -> {
                    (getItem(i) as ArticlelistItem?)?.updateAd = true
                    notifyItemChanged(i)
                }
            }
        }
    }
}
