package org.prebid.mobile.configuration;

import org.prebid.mobile.AdSize;
import org.prebid.mobile.BannerParameters;
import org.prebid.mobile.api.data.AdFormat;

import java.util.EnumSet;
import java.util.LinkedHashSet;

/**
 * Stand-in for Prebid's ad unit settings: b = auto refresh, g = config id, j = banner parameters,
 * k = native settings, l = formats, m = sizes.
 */
public final class AdUnitConfiguration {
  public boolean b;
  public String g;
  public BannerParameters j;
  public NativeAdUnitConfiguration k;
  public final EnumSet<AdFormat> l = EnumSet.noneOf(AdFormat.class);
  public final LinkedHashSet<AdSize> m = new LinkedHashSet<>();
}
