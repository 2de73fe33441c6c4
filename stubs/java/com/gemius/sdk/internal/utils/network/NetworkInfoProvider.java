package com.gemius.sdk.internal.utils.network;

import android.content.Context;

/** Stand-in for the Gemius SDK's network state source. */
public interface NetworkInfoProvider {
  void setListener(NetworkChangeListener listener);

  void enable(Context context);
}
