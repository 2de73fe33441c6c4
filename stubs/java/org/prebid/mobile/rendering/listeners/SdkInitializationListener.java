package org.prebid.mobile.rendering.listeners;

import org.prebid.mobile.api.data.InitializationStatus;

/** Stand-in for Prebid's SDK start callback (see SdkInitializer). */
public interface SdkInitializationListener {
  void onInitializationStatus(InitializationStatus status);
}
