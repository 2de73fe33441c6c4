package com.gemius.sdk.internal.utils.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;

/** Stand-in for the Gemius SDK's provider: tells the listener when the default network changes. */
public final class NetworkCallbackNetworkInfoProvider implements NetworkInfoProvider {
  private NetworkChangeListener listener;
  private boolean enabled;

  @Override
  public void setListener(NetworkChangeListener listener) { this.listener = listener; }

  @Override
  public synchronized void enable(Context context) {
    if (enabled) {
      return;
    }
    enabled = true;
    ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
    cm.registerDefaultNetworkCallback(new ConnectivityManager.NetworkCallback() {
      @Override
      public void onAvailable(Network network) { listener.onNetworkAvailabilityChanged(); }

      @Override
      public void onLost(Network network) { listener.onNetworkAvailabilityChanged(); }
    });
  }
}
