package com.gemius.sdk.internal.log;

import android.util.Log;

/** Stand-in for the Gemius SDK's user-facing log. */
public final class UserLog {
  private static final String TAG = "GemiusSDK";

  public static void d(String msg) { Log.d(TAG, msg); }

  public static void i(String msg) { Log.i(TAG, msg); }

  public static void w(String tag, String msg, Throwable t) { Log.w(TAG, tag + ": " + msg, t); }
}
