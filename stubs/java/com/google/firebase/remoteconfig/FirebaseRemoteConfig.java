package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import org.xmlpull.v1.XmlPullParser;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stand-in for Firebase Remote Config (no registry serves it; its server can't be reached here):
 * it answers the in-app defaults. setDefaultsAsync reads a defaults XML resource
 * (defaultsMap/entry/key,value) or takes a map; fetchAndActivate fetches nothing and answers false.
 */
public final class FirebaseRemoteConfig {
  private static FirebaseRemoteConfig instance;

  private final Context context;
  private final Map<String, String> defaults = new ConcurrentHashMap<>();

  private FirebaseRemoteConfig(Context context) {
    this.context = context;
  }

  public static synchronized FirebaseRemoteConfig getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseRemoteConfig(context.getApplicationContext());
    }
    return instance;
  }

  /**
   * Parses on the calling thread and returns an already finished task; the real call completes
   * asynchronously.
   */
  public Task<Void> setDefaultsAsync(int resourceId) {
    try (XmlResourceParser parser = context.getResources().getXml(resourceId)) {
      String key = null;
      String tag = null;
      for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
        if (event == XmlPullParser.START_TAG) {
          tag = parser.getName();
        } else if (event == XmlPullParser.END_TAG) {
          tag = null;
        } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
          key = parser.getText().trim();
        } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
          defaults.put(key, parser.getText().trim());
          key = null;
        }
      }
      return Tasks.forResult(null);
    } catch (Exception e) {
      return Tasks.forException(e);
    }
  }

  public Task<Void> setDefaultsAsync(Map<String, Object> values) {
    for (Map.Entry<String, Object> entry : values.entrySet()) {
      defaults.put(entry.getKey(), String.valueOf(entry.getValue()));
    }
    return Tasks.forResult(null);
  }

  public Task<Boolean> fetchAndActivate() { return Tasks.forResult(false); }

  public String getString(String key) {
    String value = defaults.get(key);
    return value == null ? "" : value;
  }

  public boolean getBoolean(String key) {
    // Only "true", in any case, counts here; the real getBoolean also reads 1, t, yes, y and on as
    // true.
    return "true".equalsIgnoreCase(getString(key));
  }
}
