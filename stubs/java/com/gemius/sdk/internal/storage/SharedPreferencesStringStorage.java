package com.gemius.sdk.internal.storage;

import android.content.SharedPreferences;

/** Stand-in for the Gemius SDK's storage of one string under a preference key. */
public final class SharedPreferencesStringStorage {
  private final SharedPreferences preferences;
  private final String key;

  public SharedPreferencesStringStorage(SharedPreferences preferences, String key) {
    this.preferences = preferences;
    this.key = key;
  }

  public String read() { return preferences.getString(key, null); }

  public void write(String value) { preferences.edit().putString(key, value).apply(); }
}
