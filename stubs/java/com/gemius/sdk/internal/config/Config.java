package com.gemius.sdk.internal.config;

/** Stand-in for the Gemius SDK's internal settings: the cookie helper's hit domain. */
public final class Config {
  private static final Config instance = new Config();
  private final CookieHelperConfig cookieHelperConfig = new CookieHelperConfig();

  public static Config get() { return instance; }

  public CookieHelperConfig getCookieHelperConfig() { return cookieHelperConfig; }

  public static final class CookieHelperConfig {
    public String hitDomain;
    public boolean enabled;

    public void setHitDomain(String hitDomain, boolean enabled) {
      this.hitDomain = hitDomain;
      this.enabled = enabled;
    }
  }
}
