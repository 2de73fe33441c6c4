package org.prebid.mobile.api.data;

/** Stand-in for Prebid's ad formats. */
public enum AdFormat { BANNER, NATIVE }
