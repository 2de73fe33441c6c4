/*
 * Runs once per process start to set up the app's third-party services: the ad SDK, Gemius
 * audience measurement, a Snowplow tracker, Firebase Analytics consent, remote config, time zones,
 * Prebid and the locally stored block lists. Consent flags read through SharedPrefsHelper decide
 * whether Gemius and Firebase may track. The Snowplow section either rebuilds the provider already
 * registered under "appTracker" or registers a new one. It then attaches that provider's
 * controller to the SnowplowTracker handed to AnalyticsTrackers. Results land in shared singletons
 * (AnalyticsTrackers, TrackerRegistry, AppConfig) rather than being returned.
 */
package dk.zenmero

import android.app.Application
import android.net.Uri
import android.os.CountDownTimer

import com.gemius.sdk.Config
import com.gemius.sdk.internal.utils.UriUtils
import com.google.android.exoplayer2.video.c_2
import com.google.android.gms.ads.MobileAds
import com.google.android.gms.tasks.Tasks
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import com.gu.toolargetool.TooLargeTool
import com.snowplowanalytics.snowplow.network.HttpMethod
import com.snowplowanalytics.snowplow.network.Protocol

import app.article.AppConfig

import controller.TrackerControllerImpl

import dk.zenmero.common.SharedPrefKey

import notifications.NotificationCenter

import org.prebid.mobile.Host
import org.prebid.mobile.LogUtil
import org.prebid.mobile.PrebidMobile
import org.prebid.mobile.rendering.sdk.SdkInitializer

import prefs.SharedPrefsHelper

import registry.TrackerRegistry

import snowplow.SnowplowTracker

import com.jakewharton.threetenabp.AndroidThreeTen

import trackerconfig.ConfigurationItem
import trackerconfig.NetworkConfig
import trackerconfig.TrackerConfig

import tracking.TrackingHelper as AnalyticsTrackers
import trackers.GemiusTracker

import trackerservice.TrackerServiceProvider


class BoldApplication : Application() {
    override fun onCreate() {
        super.onCreate()

        // Published before any of the SDK setup below runs.
        AppContext.context = this

        // The completion listener is empty, so startup neither waits for nor inspects the ad SDK's
        // initialization result.
        MobileAds.initialize(this) {}

        AnalyticsTrackers.gemiusTrackingHandler = GemiusTracker()

        Config.setAppInfo("dk.zenmero", "5.4.1")

        // Tracking is enabled only when the stored value is exactly true, so a missing or null
        // preference counts as no consent.
        Config.setUserTrackingEnabled(SharedPrefsHelper.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_GEMIUS_CONSENT_GIVEN_KEY) == true)

        val gemiusSdk = com.gemius.sdk.audience.AudienceConfig.instance
        val hitCollectorHost: String? = getString(R.string.gemius_hit_collector_host)
        if (hitCollectorHost == null) {
            gemiusSdk.hitCollectorHost = null
        } else {
            val hostUri: Uri? = Uri.parse(hitCollectorHost)
            if (hostUri == null) {
                gemiusSdk.hitCollectorHost = null
            } else {
                // The host must use the https scheme, checked before it is stored on the audience
                // config and registered as the cookie hit domain.
                UriUtils.requireHttpsScheme(hostUri)
                gemiusSdk.hitCollectorHost = hostUri
                com.gemius.sdk.internal.config.Config.get().getCookieHelperConfig().setHitDomain(hostUri.toString(), true)
            }
        }
        com.gemius.sdk.internal.config.Config.get().getCookieHelperConfig().setHitDomain(hitCollectorHost, true)
        gemiusSdk.scriptIdentifier = getString(R.string.gemius_script_identifier)

        val snowplowTracker = SnowplowTracker(1)
        AnalyticsTrackers.snowPlowTrackingHandler = snowplowTracker

        // Events are sent by POST, and the protocol and endpoint follow from the scheme of the
        // collector URL below.
        val networkConfig = NetworkConfig()
        networkConfig.method = HttpMethod.POST
        // Endpoints without a known scheme are sent over HTTPS
        val scheme = Uri.parse("https://collector.snowplow.example").scheme
        if (scheme == null) {
            networkConfig.protocol = Protocol.HTTPS
            networkConfig.endpoint = "https://" + "https://collector.snowplow.example"
        } else if (scheme == "https") {
            networkConfig.protocol = Protocol.HTTPS
            networkConfig.endpoint = "https://collector.snowplow.example"
        } else if (scheme == "http") {
            networkConfig.protocol = Protocol.HTTP
            networkConfig.endpoint = "https://collector.snowplow.example"
        } else {
            networkConfig.protocol = Protocol.HTTPS
            networkConfig.endpoint = "https://" + "https://collector.snowplow.example"
        }
        val trackerConfig = TrackerConfig()
        trackerConfig.appId = packageName
        // Only trackerConfig goes in this array; networkConfig is passed separately to a new
        // provider or appended to the list for a reused one.
        val configurations = arrayOf<ConfigurationItem>(trackerConfig)

        val serviceProviders = TrackerRegistry.serviceProviders
        val existingProvider = serviceProviders["appTracker"]
        val serviceProvider: TrackerServiceProvider
        if (existingProvider != null) {
            // Reuse the registered tracker: stop its services and apply the new configuration
            val configurationList = ArrayList<ConfigurationItem>(listOf(*configurations))
            configurationList.add(networkConfig)
            val tracker = existingProvider.tracker
            if (tracker != null) {
                // Observers are removed and session checking is paused before the emitters shut
                // down, so the old tracker stops receiving notifications while it is being
                // replaced.
                NotificationCenter.removeObserver(tracker.screenViewObserver)
                NotificationCenter.removeObserver(tracker.lifecycleObserver)
                NotificationCenter.removeObserver(tracker.installObserver)
                NotificationCenter.removeObserver(tracker.diagnosticObserver)
                NotificationCenter.removeObserver(tracker.crashObserver)
                tracker.pauseSessionChecking()
                tracker.emitter.shutdown()
            }
            existingProvider.emitter?.shutdown()
            existingProvider.trackerConfiguration.sourceConfig = null
            existingProvider.subjectConfiguration.sourceConfig = null
            existingProvider.emitterConfiguration.sourceConfig = null
            existingProvider.sessionConfiguration.sourceConfig = null
            existingProvider.gdprConfiguration.sourceConfig = null
            existingProvider.processConfigurations(configurationList)
            // The emitter, subject and tracker references are cleared only after the shutdowns
            // above have used them, and before createServices runs on the processed configuration.
            existingProvider.emitter = null
            existingProvider.subject = null
            existingProvider.tracker = null
            existingProvider.createServices()
            serviceProvider = existingProvider
        } else {
            serviceProvider = TrackerServiceProvider(this, networkConfig, listOf(*configurations))
            // Registration holds the TrackerRegistry class lock. The first provider ever
            // registered also becomes the default, and later ones leave the default unchanged.
            synchronized(TrackerRegistry::class.java) {
                serviceProviders["appTracker"] = serviceProvider
                if (TrackerRegistry.defaultServiceProvider == null) {
                    TrackerRegistry.defaultServiceProvider = serviceProvider
                }
            }
        }
        // A controller is created at most once per provider, and a reused provider keeps the
        // controller it already had because the reuse branch never clears it.
        var trackerController = serviceProvider.trackerController
        if (trackerController == null) {
            trackerController = TrackerControllerImpl(serviceProvider)
            serviceProvider.trackerController = trackerController
        }
        // Links the handler stored in AnalyticsTrackers earlier to the tracker, once the
        // provider's services exist.
        snowplowTracker.trackerController = trackerController

        AnalyticsTrackers.firebaseAnalytics = Firebase.analytics

        // Each consent type is GRANTED only when its own preference is exactly true and DENIED
        // otherwise, so a user who never answered starts with both analytics and ad storage
        // denied.
        AnalyticsTrackers.firebaseAnalytics.setConsent(mapOf(FirebaseAnalytics.ConsentType.ANALYTICS_STORAGE to if (SharedPrefsHelper.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_GOOGLE_ANALYTICS_CONSENT_GIVEN_KEY) == true) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED, FirebaseAnalytics.ConsentType.AD_STORAGE to if (SharedPrefsHelper.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_GOOGLE_ADVERTISING_PRODUCTS_CONSENT_GIVEN_KEY) == true) FirebaseAnalytics.ConsentStatus.GRANTED else FirebaseAnalytics.ConsentStatus.DENIED))

        // Remote config: its in-app defaults, then the fetch (c_2's continuation); its outcome
        // completes AnalyticsLogger.initJob, which the version check (MinVersionCheckCoroutine) waits for.
        Tasks.forResult<Any?>(null).onSuccessTask(c_2(0)).addOnCompleteListener(c_2(0))

        // Installs the time-zone rules from the library's assets, at most once per process.
        AndroidThreeTen.init(this)

        PrebidMobile.d = "YOUR_PREBID_ACCOUNT_ID"
        val host = Host.createCustomHost("https://prebid.example/openrtb2/auction")
        // A null host is only logged; otherwise it is stored on PrebidMobile.
        if (host == null) {
            LogUtil.b(PrebidMobile.c, "setPrebidServerHost: Can't set null.")
        } else {
            PrebidMobile.f = host
        }
        SdkInitializer.a(this) { }

        // Compare the GMA SDK version Prebid was tested with against the installed one, part by part
        val gmaVersion = MobileAds.getVersion().toString()
        // Both results are read at indexes 0 to 2, so each needs at least three entries. The loop
        // stops at the first index that differs. With 22,6,0 against 22,5,9, index 0 is equal and
        // index 1 has 6 > 5, so isOutdated is set. Against 23,0,0, isNewer is set at index 0.
        // Three equal entries log nothing.
        val testedVersion = PrebidMobile.a("22.6.0")
        val currentVersion = PrebidMobile.a(gmaVersion)
        var isOutdated = false
        var isNewer = false
        for (index in 0 until 3) {
            if (testedVersion[index] > currentVersion[index]) {
                isOutdated = true
                break
            }
            if (currentVersion[index] > testedVersion[index]) {
                isNewer = true
                break
            }
        }
        if (isOutdated) {
            LogUtil.a("You should update GMA SDK version to 22.6.0 version that was tested with Prebid SDK (current version $gmaVersion)")
        } else if (isNewer) {
            LogUtil.a("The current version of Prebid SDK is not validated with your version of GMA SDK $gmaVersion (Prebid SDK tested on 22.6.0). Please update the Prebid SDK or post a ticket on the github.")
        }

        TooLargeTool.startLogging(this)

        // Blocked comments and users are stored as comma-separated lists
        val sharedPreferences = getSharedPreferences("local_comment_report_preferences", 0)
        // The same SharedPreferences instance is kept on AppConfig and read again through it for
        // the users list.
        AppConfig.preferences = sharedPreferences
        val blockedCommentsValue = sharedPreferences.getString("BLOCKED_COMMENTS", "")
        val blockedComments = (blockedCommentsValue ?: "").split(",")
        val firstComment = blockedComments.firstOrNull()
        // Splitting an empty string gives one empty entry, so a missing or empty value yields an
        // empty list. Only the first entry is tested, so "a,b" gives [a, b] while ",b" gives an
        // empty list.
        AppConfig.primaryList = if (firstComment != null && !firstComment.isBlank()) ArrayList(blockedComments) else ArrayList<String>()
        val blockedUsersValue = AppConfig.preferences.getString("BLOCKED_USERS", "")
        val blockedUsers = (blockedUsersValue ?: "").split(",")
        val firstUser = blockedUsers.firstOrNull()
        AppConfig.secondaryList = if (firstUser != null && !firstUser.isBlank()) ArrayList(blockedUsers) else ArrayList<String>()
    }

    companion object {
        @JvmField
        var timeoutMillis: Long = 10 * 60 * 1000L // 10 minutes

        @JvmField
        var lastUpdateMillis: Long = -1

        @JvmField
        var countDownTimer: CountDownTimer? = null
    }
}
