package com.gemius.sdk.internal.utils;

import android.net.Uri;

/** Stand-in for the Gemius SDK's UriUtils: the hit collector must be an https address. */
public final class UriUtils {
  public static void requireHttpsScheme(Uri uri) {
    if (!"https".equals(uri.getScheme())) {
      throw new IllegalArgumentException("Not an https address: " + uri);
    }
  }
}
