package com.gemius.sdk.internal.utils;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;

/** Stand-in for the Gemius SDK's Utils: network and battery state. */
public final class Utils {
  public static boolean isNetworkAvailable(Context context) {
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
    return info != null && info.isConnected();
  }

  /** The battery level as a 0..1 fraction, or -1 when unknown. */
  public static float getBatteryLevel(Context context) {
    Intent status = context.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
    if (status == null) {
      return -1;
    }
    int level = status.getIntExtra(BatteryManager.EXTRA_LEVEL, -1);
    int scale = status.getIntExtra(BatteryManager.EXTRA_SCALE, -1);
    return level < 0 || scale <= 0 ? -1 : level / (float) scale;
  }
}
