package com.gemius.sdk.internal.storage;

import android.content.SharedPreferences;

import java.util.Set;

/** Stand-in for the Gemius SDK's storage of a string set under a preference key. */
public final class SharedPreferencesStringSetStorage {
  private final SharedPreferences preferences;
  private final String key;

  public SharedPreferencesStringSetStorage(SharedPreferences preferences, String key) {
    this.preferences = preferences;
    this.key = key;
  }

  public Set<String> read() { return preferences.getStringSet(key, null); }

  public void write(Set<String> values) { preferences.edit().putStringSet(key, values).apply(); }
}
