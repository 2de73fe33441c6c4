package com.gemius.sdk.audience;

/** Stand-in for the Gemius SDK's Netpanel settings: queue limits. */
public final class NetpanelConfig {
  public static final NetpanelConfig instance = new NetpanelConfig();

  public int maxQueueSize = 100;
  public int maxEventAge = 3600;
}
