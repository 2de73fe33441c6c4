package com.gemius.sdk.internal.communication.useragent;

import com.gemius.sdk.Config;

/** Stand-in for the Gemius SDK's user agent segments. */
public final class UserAgentUtils {
  public static String getAppInfoUserAgentSegment() {
    return Config.getAppName() == null ? null : Config.getAppName() + "/" + Config.getAppVersion();
  }

  public static String getSdkVersionUserAgentSegment() { return "GemiusSDK/stand-in"; }

  /** Drops the leading product token of a user agent when more follows it. */
  public static String removeFirstSegmentIfPossible(String userAgent) {
    int space = userAgent.indexOf(' ');
    return space < 0 ? userAgent : userAgent.substring(space + 1);
  }

  public static String getDeviceUIDSegment(String id) { return "DeviceUID/" + id; }

  public static String getVendorUIDSegment(String id) { return "VendorUID/" + id; }
}
