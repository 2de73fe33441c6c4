package org.prebid.mobile.configuration;

/** Stand-in for Prebid's native ad settings. */
public final class NativeAdUnitConfiguration {}
