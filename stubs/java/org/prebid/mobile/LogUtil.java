package org.prebid.mobile;

import android.util.Log;

/** Stand-in for Prebid's log. */
public final class LogUtil {
  public static void a(String message) { Log.w(PrebidMobile.c, message); }

  public static void b(String tag, String message) { Log.e(tag, message); }
}
