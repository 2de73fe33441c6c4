package com.google.firebase.crashlytics;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for Firebase Crashlytics (a crash report collector, not rebuilt here): it sends
 * nothing and keeps the exceptions, log lines and custom keys it is given.
 */
public final class FirebaseCrashlytics {
  private static final FirebaseCrashlytics instance = new FirebaseCrashlytics();

  public final List<Throwable> recordedExceptions = new CopyOnWriteArrayList<>();
  public final List<String> logs = new CopyOnWriteArrayList<>();
  public final Map<String, String> customKeys = new ConcurrentHashMap<>();

  public static FirebaseCrashlytics getInstance() { return instance; }

  public void recordException(Throwable throwable) { recordedExceptions.add(throwable); }

  public void log(String message) { logs.add(message); }

  /**
   * No limits here; real Crashlytics keeps at most 64 keys, values cut to 1024 characters.
   */
  public void setCustomKey(String key, String value) { customKeys.put(key, value); }
}
