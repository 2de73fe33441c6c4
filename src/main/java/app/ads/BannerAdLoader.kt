/*
 * Loads one banner into a container. loadBanner picks the ad unit id from stored consents, clears
 * the container, reserves the ad's height and creates an AdManagerAdView. That view's
 * AdLoadListener later shows the container, or hides it and releases the height. The request
 * carries custom targeting translated through targetingKeys and goes through a Prebid BannerAdUnit
 * of the same size; the view is added to the container last.
 */
package app.ads

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.navigation.fragment.NavHostFragment
import app.featured.FeaturedAdRequest
import logging.BundleLogger
import prefs.SharedPrefsHelper as ConsentPreferences
import app.media.DateUtils2
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerAdView
import dk.zenmero.R
import dk.zenmero.common.SharedPrefKey
import dk.zenmero.common.ads.AdUnitType
import java.util.EnumSet
import org.prebid.mobile.BannerAdUnit
import org.prebid.mobile.BannerParameters
import org.prebid.mobile.api.data.AdFormat
import org.prebid.mobile.configuration.AdUnitConfiguration
import org.prebid.mobile.configuration.NativeAdUnitConfiguration

// Banner ad configuration, fragment resolution, ad view creation, and ad request loading.
object BannerAdLoader {
    /**
     * Shared lookup that turns caller targeting keys into request keys; keys with no entry here
     * are dropped when the request is built.
     */
    val targetingKeys = AdDisplayConfig()

    /**
     * Only direct children are checked, so an ad view nested inside another child is not found; an
     * empty group gives false.
     */
    fun hasAdView(group: ViewGroup): Boolean {
        for (i in 0 until group.childCount) {
            val child = group.getChildAt(i) ?: throw IndexOutOfBoundsException()
            if (child is AdManagerAdView) {
                return true
            }
        }
        return false
    }

    /**
     * A banner for a screen slot (table details, statistics sheet): as loadBanner, with custom
     * targeting keyed by the targeting key's number.
     */
    fun loadAd(type: AdUnitType, activity: AppCompatActivity, group: ViewGroup, customTargeting: Map<Int, List<String>>? = null) =
        loadBanner(type, activity, group, customTargeting?.mapKeys { it.key.toString() })

    fun loadBanner(
        type: AdUnitType,
        activity: AppCompatActivity,
        group: ViewGroup,
        customTargeting: Map<String, List<String>>? = null,
        position: Int? = null
    ) {
        // An unset preference counts as no consent, because each check compares with == true.
        val adSlot: String

        // The default ad unit id needs both consents, otherwise the no-consent id is used.
        if (
            ConsentPreferences.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_BRIGHTCOVE_CONSENT_GIVEN_KEY) == true &&
            ConsentPreferences.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY) == true
        ) {
            adSlot = type.defaultId
        } else {
            adSlot = type.noConsentId
        }

        val adData = CommonAdData(adSlot, customTargeting, group, type)
        // Throws if the nav host is missing or is not a NavHostFragment (the cast), or if it holds
        // no child fragment (first()).
        val fragment = (activity.supportFragmentManager?.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).childFragmentManager.fragments.first()
        val suffix = if (position == null) "" else ", index: $position"
        fragment.javaClass.getSimpleName() + suffix

        BundleLogger.log()

        // Clearing first drops any earlier banner, and VISIBLE undoes a GONE left by an earlier
        // failed load.
        group.removeAllViews()
        group.setVisibility(View.VISIBLE)

        val adView = AdManagerAdView(activity)

        val adSize = type.adSize
        if (adView.isAttachedToWindow) {
            adView.findViewTreeLifecycleOwner()?.lifecycle?.addObserver(AttachLifecycleObserver(adView))
        } else {
            // A view created just above is not yet attached to a window, so this listener branch
            // is the one that runs here.
            adView.addOnAttachStateChangeListener(AttachStateListener(adView, adView))
        }

        adView.setAdUnitId(adSlot)

        // The group must already carry layout params. The ad size's height, converted from dp,
        // reserves the space before the ad arrives, and AdLoadListener resets it to WRAP_CONTENT
        // on failure.
        val layoutParams = group.getLayoutParams()
        layoutParams.height = DateUtils2.dpToPx(adSize.getHeight())
        group.setLayoutParams(layoutParams)

        adView.setAdSize(adSize)

        adView.setAdListener(AdLoadListener(adData, adView))

        // Custom targeting keys are mapped before they are added to the request.
        val builder = AdManagerAdRequest.Builder()
        if (customTargeting != null) {
            for (entry in customTargeting.entries) {
                val key = entry.key
                // A key with no mapping is skipped. With loadAd, an Int key 7 becomes "7" and is
                // sent only if targetingKeyMap has an entry for "7".
                val targetKey = targetingKeys.targetingKeyMap[key] as String?
                if (!(targetKey == null)) {
                    val value = entry.value
                    builder.addCustomTargeting(targetKey, value)
                }
            }
        }
        if (adSlot.endsWith("/NETWORK_CODE/")) {
            builder.addCustomTargeting("entry", "first")
        } else if (adSlot.endsWith("/NETWORK_CODE/Test_Interscroller")) {
            builder.addCustomTargeting("bold_env", "testApp")
        }

        val adRequest = builder.build()
        val formats = PrebidDefaults.formats
        val request = FeaturedAdRequest(1, adView, adRequest)
        val width = adSize.getWidth()
        val height = adSize.getHeight()
        val adFormats = EnumSet.of(AdFormat.BANNER)
        // Prebid banner ad unit for the same size as the ad view.
        val adUnit = BannerAdUnit()
        val adUnitConfig = AdUnitConfiguration()
        adUnit.a = adUnitConfig

        adUnitConfig.g = "PREBID_CONFIG_ID"
        adUnitConfig.b = true
        if (adFormats.contains(AdFormat.NATIVE)) {
            val nativeConfig = NativeAdUnitConfiguration()
            adUnitConfig.k = nativeConfig
        }
        adUnitConfig.l.clear()
        adUnitConfig.l.addAll(adFormats)

        val prebidSize = org.prebid.mobile.AdSize()
        prebidSize.a = width
        prebidSize.b = height
        adUnitConfig.m.add(prebidSize)

        val params = BannerParameters()
        params.a = formats
        adUnitConfig.j = params

        BundleLogger.log()

        adUnit.a(adRequest, androidx.transition.DispatchingCallback(26, adSlot, request))

        // The ad view is added last, after its size, unit id, listener and attach listener are
        // set, so it is the group's only child.
        group.addView(adView)
    }
}
