package com.gemius.sdk.audience.internal;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import java.util.Map;

/** Stand-in for the Gemius SDK's hit helpers. */
public final class HitUtils {
  public static SharedPreferences getPreferences(Context context) {
    return context.getSharedPreferences("gemius_audience", Context.MODE_PRIVATE);
  }

  public static void appendParams(Uri.Builder builder, Map<String, String> params) {
    for (Map.Entry<String, String> e : params.entrySet()) {
      builder.appendQueryParameter(e.getKey(), e.getValue());
    }
  }

  public static String getUserAgentSuffix(Context context) { return ""; }
}
