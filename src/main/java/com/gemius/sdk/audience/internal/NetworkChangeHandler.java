/*
 * Relays network availability changes to one of the two event managers by posting a task to that
 * manager's main-thread executor. managerType selects the cast: 0 means an AudienceEventManager,
 * any other value a NetpanelEventManager.
 */
package com.gemius.sdk.audience.internal;

import android.content.Context;

import com.gemius.sdk.internal.utils.network.NetworkChangeListener;

public final class NetworkChangeHandler implements NetworkChangeListener {
  /**
   * Must be an AudienceEventManager when managerType is 0 and a NetpanelEventManager otherwise, or
   * the cast throws ClassCastException.
   */
  public final Object manager; // AudienceEventManager or NetpanelEventManager
  public final Context context;
  public final int managerType;

  public NetworkChangeHandler(Object manager, Context context, int managerType) {
    this.managerType = managerType;
    this.manager = manager;
    this.context = context;
  }

  @Override
  public final void onNetworkAvailabilityChanged() {
    switch (managerType) {
      case 0:
          ((AudienceEventManager) manager)
              .mainThreadExecutor
              .execute(
                  new androidx.core.widget.b_2(
                      this, 8
                  ));
        break;
      default:
          ((NetpanelEventManager) manager)
              .mainThreadExecutor
              .execute(
                  new androidx.core.widget.b_2(
                      this, 9
                  ));
    }
  }
}
