package org.prebid.mobile.rendering.sdk;

/**
 * Stand-in for Prebid's user-agent fetch at SDK start (an ad service, see SdkInitializer): the agent went
 * with bid requests, and the stand-in's bid requests go to no server, so there is nothing to fetch.
 */
public final class UserAgentFetcherTask implements Runnable {
  @Override
  public void run() {}
}
