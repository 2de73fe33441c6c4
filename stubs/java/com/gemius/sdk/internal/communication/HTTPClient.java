package com.gemius.sdk.internal.communication;

import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Stand-in for the Gemius SDK's HTTP client, the collector end of the analytics SDK: it sends
 * nothing and keeps each hit it is given, in order.
 */
public final class HTTPClient {
  public final List<URL> hits = new CopyOnWriteArrayList<>();

  public void get(URL url, Map<String, String> headers, Object body) {
    hits.add(url);
  }
}
