/*
 * Runs one Netpanel send pass on the manager's single-thread executor: it clears stopped, drains
 * the queue through sendQueuedEvents, logs any throwable, and in finally clears scheduled so a
 * later enqueue or scheduleSend can submit a new task.
 */
package com.gemius.sdk.audience.internal;

import android.content.Context;

import com.gemius.sdk.internal.log.SDKLog;

/** Task sending queued Netpanel events */
public final class NetpanelSendTask implements Runnable {

  public final NetpanelEventManager manager;
  public final Context context;

  public NetpanelSendTask(NetpanelEventManager manager, Context context) {
    this.manager = manager;
    this.context = context;
  }

  @Override
  public final void run() {
    try {
      manager.stopped = false;
      manager.sendQueuedEvents(context);
    } catch (Throwable e) {
      SDKLog.w("Exception " + e.toString());
      manager.scheduleSend(context);
    } finally {
      // Cleared even after an exception; while it stays true, scheduleSend submits nothing.
      manager.scheduled = false;
    }
  }
}
