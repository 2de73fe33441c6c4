package com.gemius.sdk.audience.internal;

import com.gemius.sdk.audience.BaseEvent;

/** Stand-in for the Gemius SDK's queue entry: an event and when it was queued. */
public final class EnqueuedEvent {
  public final BaseEvent event;
  public final long createdTime;

  public EnqueuedEvent(BaseEvent event) {
    this.event = event;
    this.createdTime = System.currentTimeMillis();
  }
}
