/*
 * Builds the two event managers that send queued Audience and Netpanel hits, wiring both to shared
 * dependencies from Dependencies.init, one SharedPreferences file and a separate persisted queue
 * for each. getInstance creates one process-wide instance from the application context and then
 * calls start. start resets the Audience manager's timer, leaves the low battery state if the
 * battery has recovered, records network availability, registers a network listener and schedules
 * sending of stored events. The Netpanel manager registers its own network listener and schedules
 * its send inside its constructor.
 */
package com.gemius.sdk.audience.internal;

import android.content.Context;
import android.content.SharedPreferences;

import app.useragent.IdentityResolvers;

import com.gemius.sdk.internal.Dependencies;
import com.gemius.sdk.internal.communication.HTTPClient;
import com.gemius.sdk.internal.storage.GsonSerializingSetStorage;
import com.gemius.sdk.internal.storage.GsonSerializingStorage;
import com.gemius.sdk.internal.storage.SharedPreferencesStringSetStorage;
import com.gemius.sdk.internal.storage.SharedPreferencesStringStorage;
import com.gemius.sdk.internal.storage.SortingStorage;
import com.gemius.sdk.internal.utils.Utils;
import com.gemius.sdk.internal.utils.network.NetworkCallbackNetworkInfoProvider;
import com.gemius.sdk.internal.utils.network.NetworkInfoProvider;
import com.google.gson.Gson;

import java.util.Timer;

/** General facade for internal SDK components */
public final class AudienceComponents {

  /**
   * Set only by getInstance; stays null until the first call.
   */
  public static AudienceComponents instance;

  public final AudienceEventManager eventManager;
  public final NetpanelEventManager netpanelEventManager;

  public AudienceComponents(final Context context) {
    Dependencies core = Dependencies.init(context);

    SharedPreferences preferences = HitUtils.getPreferences(context);

    Gson gson = core.getGson();
    HTTPClient httpClient = core.getHttpClient();
    // A single IdentityResolvers instance serves both managers, so both send the same resolved
    // User-Agent source.
    IdentityResolvers res = new IdentityResolvers(core.getSystemUserAgentResolver(), core.getDeviceIdResolver(), core.getAppSetIdResolver(), core.getCommonExecutor());

    // The Audience queue is kept as a string set under PREF_EVENT_QUEUE, each event serialized
    // with Gson, wrapped in a SortingStorage using EventOrderComparator.
    SortingStorage<EnqueuedEvent> sortingEventStorage =
        new SortingStorage<>(
            new EventOrderComparator(),
            new GsonSerializingSetStorage<>(gson, EnqueuedEvent.class, new SharedPreferencesStringSetStorage(preferences, AudienceEventManager.PREF_EVENT_QUEUE)));

    // The manager reads its stored state and queue in its constructor, so the storages above must
    // exist before this call.
    eventManager = new AudienceEventManager(
        context,
        httpClient,
        res,
        sortingEventStorage,
        new GsonSerializingStorage<>(gson, AudienceState.class, new SharedPreferencesStringStorage(preferences, AudienceEventManager.PREF_EVENT_MANAGER_STATE)),
        new NetworkCallbackNetworkInfoProvider(),
        core.getThreadFactory(),
        core.getErrorReporter(),
        core.getMainThreadExecutor());

    // A distinct preference key keeps the Netpanel queue apart from the Audience queue in the same
    // preferences file.
    netpanelEventManager =
        new NetpanelEventManager(
            context,
            httpClient,
            res,
            new SortingStorage<>(
                new EventOrderComparator(),
                new GsonSerializingSetStorage<>(
                    gson, EnqueuedEvent.class, new SharedPreferencesStringSetStorage(preferences, NetpanelEventManager.PREF_EVENT_QUEUE))),
            new NetworkCallbackNetworkInfoProvider(),
            core.getThreadFactory(),
            core.getMainThreadExecutor());
  }

  /**
   * Synchronized so concurrent first calls build only one instance; start runs once, right after
   * construction.
   */
  public static synchronized AudienceComponents getInstance(final Context context) {
    if (instance == null) {
      instance = new AudienceComponents(context.getApplicationContext());
      instance.start();
    }

    return instance;
  }

  /**
   * Processes pending Audience events using persistent back-off procedure. Send operation is
   * scheduled using single-thread executor.
   */
  public final void start() {
    AudienceEventManager manager = eventManager;
    Timer timer = manager.timer;
    // A previous timer is cancelled and cleared before sending is set up again.
    if (timer != null) {
      timer.cancel();
      manager.timer.purge();
      manager.timer = null;
    }

    Context context = manager.context;
    if (manager.state.lowBattery) {
      // leave the low battery state only once the battery has recovered
      if (!AudienceEventManager.isLowBattery(context)) {
        manager.exitLowBatteryState(context);
      }
    }

    // Online state is read before the listener is enabled, so the send check below already sees
    // the current value.
    manager.online = Utils.isNetworkAvailable(context);
    NetworkInfoProvider networkInfoProvider = manager.networkInfoProvider;
    networkInfoProvider.setListener(new NetworkChangeHandler(manager, context, 0));
    networkInfoProvider.enable(context);

    // Schedules a send only when the queue holds events and no send is running.
    manager.scheduleSendIfPending(context);
  }
}
