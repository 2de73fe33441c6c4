package com.gemius.sdk;

/** Stand-in for the Gemius SDK's global settings: app info, tracking consent, user agent cache. */
public final class Config {
  private static String appName;
  private static String appVersion;
  private static volatile boolean userTrackingEnabled;

  /** The web view user agent last resolved. */
  public static final StringCache uA4WebViewCache = new StringCache();

  public static void setAppInfo(String name, String version) {
    appName = name;
    appVersion = version;
  }

  public static String getAppName() { return appName; }

  public static String getAppVersion() { return appVersion; }

  public static void setUserTrackingEnabled(boolean enabled) { userTrackingEnabled = enabled; }

  public static boolean isUserTrackingEnabled() { return userTrackingEnabled; }

  public static final class StringCache {
    public volatile String value;

    public void write(String value) { this.value = value; }
  }
}
