package org.prebid.mobile.rendering.sdk;

import java.util.concurrent.Callable;

/**
 * Stand-in for Prebid's server status check (an ad service, see SdkInitializer): the stand-in calls no
 * auction server, so there is no status warning to report (null).
 */
public final class StatusRequester implements Callable<String> {
  @Override
  public String call() {
    return null;
  }
}
