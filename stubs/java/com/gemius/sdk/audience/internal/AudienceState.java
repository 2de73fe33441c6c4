package com.gemius.sdk.audience.internal;

/** Stand-in for the Gemius SDK's saved audience state. */
public final class AudienceState {
  public boolean lowBattery;
  /** Seconds. */
  public long lastSendTime;
  public String hitCollectorHost;
  public String scriptIdentifier;
}
