package com.gemius.sdk.internal.utils.network;

/** Stand-in for the Gemius SDK's network listener. */
public interface NetworkChangeListener {
  void onNetworkAvailabilityChanged();
}
