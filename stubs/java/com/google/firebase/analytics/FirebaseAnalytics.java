package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Pair;

import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Firebase Analytics (an analytics collector, not rebuilt here): it sends nothing,
 * keeps each logged event with its parameters, and the consent it was given.
 */
public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  public final List<Pair<String, Bundle>> loggedEvents = new CopyOnWriteArrayList<>();
  public final Map<ConsentType, ConsentStatus> consent = new EnumMap<>(ConsentType.class);

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  /**
   * Only records the event, with no name checks and nothing sent, unlike the real logger.
   */
  public void logEvent(String name, Bundle params) {
    loggedEvents.add(new Pair<>(name, params));
  }

  public void setConsent(Map<ConsentType, ConsentStatus> consentSettings) {
    consent.putAll(consentSettings);
  }

  public enum ConsentType { ANALYTICS_STORAGE, AD_STORAGE }

  public enum ConsentStatus { GRANTED, DENIED }

  public static final class Event {
    public static final String SCREEN_VIEW = "screen_view";
    public static final String VIEW_ITEM_LIST = "view_item_list";
  }

  public static final class Param {
    public static final String ITEM_LIST_ID = "item_list_id";
    public static final String ITEM_LIST_NAME = "item_list_name";
    public static final String ITEMS = "items";
  }
}
