package com.google.android.gms.ads.initialization;

/** Stand-in for the Mobile Ads SDK's initialisation result (see MobileAds). */
public final class InitializationStatus {}
