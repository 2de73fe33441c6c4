package com.gemius.sdk.audience;

import android.content.Context;
import android.net.Uri;

import com.gemius.sdk.audience.internal.AudienceComponents;

/**
 * Stand-in for the Gemius audience SDK's AudienceEvent: starts with the configured host and
 * script identifier; sendEvent hands it to the app's AudienceEventManager queue.
 */
public class AudienceEvent extends BaseEvent {
  private final transient Context context;

  public AudienceEvent(Context context) {
    this.context = context;
    Uri host = AudienceConfig.instance.hitCollectorHost;
    setHitCollectorHost(host == null ? null : host.toString());
    setScriptIdentifier(AudienceConfig.instance.scriptIdentifier);
  }

  public void sendEvent() {
    AudienceComponents.getInstance(context).eventManager.enqueue(this);
  }
}
