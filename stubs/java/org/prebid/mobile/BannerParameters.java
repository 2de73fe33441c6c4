package org.prebid.mobile;

import java.util.List;

/** Stand-in for Prebid's banner parameters: a = the API frameworks. */
public final class BannerParameters {
  public List<?> a;
}
