package org.prebid.mobile;

/** Stand-in for Prebid's ad size: a = width, b = height. */
public final class AdSize {
  public int a;
  public int b;
}
