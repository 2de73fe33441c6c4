/*
 * Sends analytics to Firebase, Gemius and Snowplow from one shared object. Firebase events are
 * built by copying string maps or named values into a Bundle and logging it under a key.
 * trackGemiusPageView sends a Gemius audience event, and for full page views also a Snowplow
 * screen view with an app_screen entity. Both lateinit handlers must be assigned before
 * trackGemiusPageView is called.
 */
package tracking

import android.os.Bundle
import android.util.Log
import com.gemius.sdk.audience.AudienceEvent
import com.gemius.sdk.audience.BaseEvent
import com.google.firebase.Firebase
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.analytics
import prefs.SharedPrefsHelper
import dk.zenmero.AppContext
import dk.zenmero.R
import dk.zenmero.common.SharedPrefKey
import dk.zenmero.tracking.TrackingEvents
import app.auth.AuthStateManager
import app.club.ClubHelper
import event.AnalyticsEvent
import event.ScreenViewEvent
import json.SchemaJson
import controller.TrackerControllerImpl as TrackerSettingsHolder
import trackerservice.TrackerServiceProvider as UcSdkBridge
import snowplow.SnowplowTracker
import trackers.GemiusTracker

object TrackingHelper {
  /**
   * Because this is a var, replacing it redirects every Firebase call below.
   */
  var firebaseAnalytics: FirebaseAnalytics = Firebase.analytics
  lateinit var gemiusTrackingHandler: GemiusTracker
  /**
   * Only read for FULL_PAGEVIEW, so other Gemius page views work even if this is never assigned.
   */
  lateinit var snowPlowTrackingHandler: SnowplowTracker

  fun logFirebaseEvent(bundle: Bundle?, key: String) {
    firebaseAnalytics.logEvent(key, bundle)
  }

  fun trackEvent(
    trackingEvent: TrackingEvents,
    params: Map<String, String>
  ) {
    // The enum constant's name becomes the Firebase event key.
    logMappedEvent(trackingEvent.name, params)
  }

  fun logMappedEvent(key: String, params: Map<String, String>) {
    val bundle = Bundle().apply {
      // Each entry becomes a String extra; an empty map logs the event with an empty bundle.
      params.forEach { putString(it.key, it.value) }
    }

    logFirebaseEvent(bundle, key)
  }

  fun trackGemiusPageView(
      pageName: String?,
      params: Map<String, Any?>,
      eventType: BaseEvent.EventType
  ) {
    // Throws before any Gemius or Snowplow event is built.
    if (!this::gemiusTrackingHandler.isInitialized) {
      throw UninitializedPropertyAccessException("lateinit property gemiusTrackingHandler has not been initialized")
    }

    params.toMutableMap().apply {
      put("loading_page", pageName)
    }.mapValues { it.value.toString() }.also {
      AudienceEvent(AppContext.context).apply {
        scriptIdentifier = AppContext.context.getString(R.string.gemius_script_identifier)
        this.eventType = eventType
        extraParameters = it
      }.sendEvent()
    }

    if (eventType == BaseEvent.EventType.FULL_PAGEVIEW) {
      val snowPlowHandler = snowPlowTrackingHandler
      val screenViewEvent: AnalyticsEvent = ScreenViewEvent(pageName)
      // Starts again from the caller's params rather than the Gemius copy, so loading_page is
      // absent and values keep their types. pageType, loginStatus and anonId overwrite any entries
      // with the same keys.
      val screenData = params.toMutableMap()
      screenData["pageType"] = pageName
      screenData["loginStatus"] = AuthStateManager.getLoginStatus()
      screenData["anonId"] = ClubHelper.getAnonymousId()
      // The PPID is only sent when both video consents have been given
      if (SharedPrefsHelper.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_BRIGHTCOVE_CONSENT_GIVEN_KEY) == true &&
        SharedPrefsHelper.get(SharedPrefKey.SHARED_PREFERENCE_GDPR_VIAFREE_CONSENT_GIVEN_KEY) == true
      ) {
        // The `== true` checks mean a missing or null preference counts as no consent.
        screenData["PPID"] = ClubHelper.getAnonymousId()
      }
      screenViewEvent.entities.add(SchemaJson("iglu:dk.zenmero/app_screen/jsonschema/1-1-0", screenData))
      // Both casts are unchecked and throw ClassCastException if the controller or bridge is
      // another implementation.
      val bridge = (snowPlowHandler.trackerController as TrackerSettingsHolder).bridge as UcSdkBridge
      if (bridge.tracker == null) {
        Log.e(
          "a",
          "Recreating tracker instance after it was removed. This will not be supported in future versions."
        )
      }
      // A null tracker is only logged, because getOrCreateTracker builds a new one and the event
      // is still sent.
      bridge.getOrCreateTracker().track(screenViewEvent)
    }
  }

  /** A list screen was shown: Firebase's view_item_list with the list's name (and id, when given). */
  fun trackViewItemList(listName: String, listId: String?, items: ArrayList<Bundle>?) {
    val bundle = Bundle().apply {
      putString(FirebaseAnalytics.Param.ITEM_LIST_NAME, listName)
      listId?.let { putString(FirebaseAnalytics.Param.ITEM_LIST_ID, it) }
      items?.let { putParcelableArrayList(FirebaseAnalytics.Param.ITEMS, it) }
    }
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.VIEW_ITEM_LIST, bundle)
  }

  fun logScreenView(
    pageName: String?,
    eventName: String?,
    eventValue: String?
  ) {
    val bundle = Bundle().apply {
      putString("screen_name", pageName)
    }
    val eventInfo = HashMap<String, Any?>()
    eventInfo.put(

      "article_id",
      pageName
    )
    // A null or empty eventName adds nothing. A null eventValue stores a null string under
    // eventName.
    if (eventName != null && eventName.isNotEmpty()) {
      bundle.putString(eventName, eventValue)
      eventInfo.put(eventName, eventValue?.let{it} ?: "")
    }
    eventInfo.put("referrer", "app-android-new")
    eventInfo.put("platform", "newappandroid-stage")
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
  }

  fun logScreenViewWithClass(
    className: String?,
    page: String?,
    id: String
  ) {
    // For example, page "news", className "ArticleFragment" and id "42" give screen_name "news/42"
    // and screen_class "ArticleFragment/42". A null page gives "null/42".
    val p = "$page/$id"
    val n = "$className/$id"
    val bundle = Bundle().apply {
      putString("screen_name", p)
      putString("screen_class", n)
    }
    firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle)
  }
}
