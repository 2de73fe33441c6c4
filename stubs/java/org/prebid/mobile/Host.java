package org.prebid.mobile;

/** Stand-in for Prebid's server host: an auction URL. */
public final class Host {
  private final String url;

  private Host(String url) { this.url = url; }

  /** Null for a null or blank URL. */
  public static Host createCustomHost(String url) {
    return url == null || url.trim().isEmpty() ? null : new Host(url);
  }
}
