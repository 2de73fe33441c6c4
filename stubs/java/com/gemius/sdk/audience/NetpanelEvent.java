package com.gemius.sdk.audience;

import android.content.Context;
import android.net.Uri;

/** Stand-in for the Gemius SDK's NetpanelEvent: one hit of its own, with an optional user agent. */
public class NetpanelEvent extends BaseEvent {
  private String customUserAgent;

  public Uri getHitUri(Context context) {
    Uri.Builder builder = getBaseHitUri().buildUpon();
    for (java.util.Map.Entry<String, String> e : getEventParams(context).entrySet()) {
      builder.appendQueryParameter(e.getKey(), e.getValue());
    }
    return builder.build();
  }

  public String getCustomUserAgent() { return customUserAgent; }
}
