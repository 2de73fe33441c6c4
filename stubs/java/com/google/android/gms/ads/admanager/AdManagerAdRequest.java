/*
 * Unlike the Mobile Ads SDK's request, this stub neither extends AdRequest nor returns its
 * targeting.
 */
package com.google.android.gms.ads.admanager;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in for the Mobile Ads SDK's ad manager request: its custom targeting. */
public final class AdManagerAdRequest {
  private final Map<String, List<String>> customTargeting;

  private AdManagerAdRequest(Map<String, List<String>> customTargeting) {
    this.customTargeting = customTargeting;
  }

  public static final class Builder {
    private final Map<String, List<String>> customTargeting = new LinkedHashMap<>();

    public Builder addCustomTargeting(String key, String value) {
      customTargeting.put(key, Collections.singletonList(value));
      return this;
    }

    public Builder addCustomTargeting(String key, List<String> values) {
      customTargeting.put(key, values);
      return this;
    }

    public AdManagerAdRequest build() {
      return new AdManagerAdRequest(Collections.unmodifiableMap(new LinkedHashMap<>(customTargeting)));
    }
  }
}
