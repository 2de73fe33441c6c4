package com.gemius.sdk.audience.internal;

import java.util.Comparator;

/** Stand-in for the Gemius SDK's queue order: oldest first. */
public final class EventOrderComparator implements Comparator<EnqueuedEvent> {
  @Override
  public int compare(EnqueuedEvent a, EnqueuedEvent b) {
    return Long.compare(a.createdTime, b.createdTime);
  }
}
