package com.gemius.sdk.audience;

import android.net.Uri;

/** Stand-in for the Gemius SDK's audience settings: host, script identifier and queue limits. */
public final class AudienceConfig {
  public static final AudienceConfig instance = new AudienceConfig();

  public Uri hitCollectorHost;
  public String scriptIdentifier;
  /** Most events the queue keeps; the oldest go first. */
  public int maxQueueSize = 100;
  /** Seconds after which a queued event is dropped unsent. */
  public int maxEventAge = 3600;
}
