package com.gemius.sdk.audience.internal;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.appcompat.app.i0;
import androidx.lifecycle.a1_2;

import app.useragent.IdentityResolvers;

import com.gemius.sdk.Config;
import com.gemius.sdk.audience.AudienceConfig;
import com.gemius.sdk.audience.AudienceEvent;
import com.gemius.sdk.audience.BaseEvent;
import com.gemius.sdk.internal.communication.HTTPClient;
import com.gemius.sdk.internal.errorreport.ErrorReporter;
import com.gemius.sdk.internal.log.SDKLog;
import com.gemius.sdk.internal.log.UserLog;
import com.gemius.sdk.internal.storage.GsonSerializingStorage;
import com.gemius.sdk.internal.storage.SortingStorage;
import com.gemius.sdk.internal.utils.Utils;
import com.gemius.sdk.internal.utils.concurrent.NamedThreadFactory;
import com.gemius.sdk.internal.utils.network.NetworkCallbackNetworkInfoProvider;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/** Manager responsible for handling AudienceEvents */
public final class AudienceEventManager {
  /**
   * Storage keys. Renaming them leaves queues and state already saved on devices unread.
   */
  public static final String PREF_EVENT_QUEUE = "pref_unsent_tracking_list";
  public static final String PREF_EVENT_MANAGER_STATE = "pref_audience_event_manager_state";

  public final Context context;
  public final AudienceConfig config;
  public final HTTPClient httpClient;
  public final IdentityResolvers resolvers;
  public final Random random = new Random();
  public final LinkedList<EnqueuedEvent> queue = new LinkedList<>();
  public final NetworkCallbackNetworkInfoProvider networkInfoProvider;
  public final SortingStorage<EnqueuedEvent> eventStorage;
  public final GsonSerializingStorage<AudienceState> stateStorage;
  public final ErrorReporter errorReporter;
  public boolean online;

  /** Timer cancelled when sending is started */
  public Timer timer;

  /** Single-thread executor sending Audience hits */
  public final ExecutorService executor;

  public AudienceState state = new AudienceState();

  /**
   * Checked and set in scheduleSend so that only one send task is queued at a time.
   */
  public volatile boolean sending = false;
  public final i0 batteryReceiver = new i0(this, 1);

  public final Executor mainThreadExecutor;

  /**
   * Restores state and queue from storage. A failed read is logged and reported, and the manager
   * goes on with default state or an empty queue.
   */
  public AudienceEventManager(
      final Context context1,
      HTTPClient httpClient,
      IdentityResolvers resolvers,
      SortingStorage<EnqueuedEvent> sortingEventStorage,
      GsonSerializingStorage<AudienceState> audienceStateSerializingStorage,
      NetworkCallbackNetworkInfoProvider networkInfoProvider,
      ThreadFactory threadFactory,
      ErrorReporter errorReporter,
      Executor mainThreadExecutor) {
    this.context = context1;
    this.config = AudienceConfig.instance;
    this.httpClient = httpClient;
    this.resolvers = resolvers;
    this.eventStorage = sortingEventStorage;
    this.stateStorage = audienceStateSerializingStorage;
    this.networkInfoProvider = networkInfoProvider;
    this.errorReporter = errorReporter;
    this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("GemiusSDK.EventSend", threadFactory));
    this.mainThreadExecutor = mainThreadExecutor;

    try {
      AudienceState audienceState = stateStorage.read();
      if (audienceState != null) {
        this.state = audienceState;
      }
    } catch (Exception e) {
      SDKLog.e("Failed to load Audience state from storage. Some data may be lost.", e);
      errorReporter.reportNonFatalError(e);
    }

    try {
      List<EnqueuedEvent> events = eventStorage.read();
      if (events != null) {
        queue.addAll(events);
      }
    } catch (Exception e) {
      SDKLog.e("Failed to load Audience events from storage. Some data may be lost.", e);
      errorReporter.reportNonFatalError(e);
    }
  }

  /**
   * Registers and enqueues an audience event and starts sending if there is no send in progress. So
   * if more events are triggered in short period of time, then audience events will be sent in
   * batches.
   *
   * @param event the event that should be added to the queue
   *     <p>Note. This method is synchronized.
   */
  public final synchronized void enqueue(AudienceEvent event) {
    // make space for the new event
    while (isQueueFull()) {
      UserLog.d("Discarded Audience event - buffer is full");
      // The head of the queue is the oldest event, so the oldest are discarded first until there
      // is room.
      queue.remove();
    }

    EnqueuedEvent qEvent = new EnqueuedEvent(event);
    this.queue.add(qEvent);
    // Persisted before scheduling, so the event survives if the process dies before sending.
    persistState();
    SDKLog.d("AudienceEventManager", " - Added audience event. Queue count: " + queue.size());

    scheduleSend(this.context, false);
  }

  /**
   * Sends pending audience events.
   *
   * <p>Note. This method is run on the single-threaded {@link #executor}.
   */
  public static void sendPendingHits(
      AudienceEventManager event, Context context, boolean freshData) {
    // Each pass builds one hit from consecutive queued events for the same host and retries it
    // until it is sent or the device is offline. It returns when the queue is empty, the device is
    // offline, no fresh event remains, or the battery is low.
    while (true) {
      Uri hugeHitUri = Uri.EMPTY;
      ArrayList<EnqueuedEvent> included;
      // The lock is held only while the hit is built. Network I/O and back-off sleeps run outside
      // it, so enqueue is not blocked.
      synchronized (event) {
        included = new ArrayList<>();
        SDKLog.d("Remaining Audience events: " + event.queue.size());
        if (!event.queue.isEmpty() && event.online) {
          // Build hit from all events of the same hit collector host
          EnqueuedEvent ev = event.peekFreshEvent();

          if (ev == null) {
            return;
          }

          if (!isLowBattery(context) && event.state.lowBattery) {
            event.exitLowBatteryState(context);
          }

          if (event.state.lowBattery) {
            return;
          }

          // Common parameters come from the first event only. Each included event adds just its
          // own event parameters.
          Uri.Builder hugeHitUriBuilder = ev.event.getBaseHitUri().buildUpon();
          HitUtils.appendParams(hugeHitUriBuilder, ev.event.getCommonParams(context));

          String curentVS = ev.event.getHitCollectorHost();

          for (EnqueuedEvent nextEvent : event.queue) {
            String ns = nextEvent.event.getHitCollectorHost();
            // An event with a null host joins the current hit. The first event with a different
            // host ends the batch, so queue order is kept.
            if ((ns != null) && !ns.equals(curentVS)) break;

            // add creation time parameters to events older than 5 seconds
            long tstmp = System.currentTimeMillis();
            long cTime = nextEvent.createdTime;
            // Integer division: an event 5,999 ms old gives 5 and gets no timestamps, while one
            // 6,000 ms old gives 6 and gets both.
            if ((tstmp - cTime) / 1000 > 5) {
              BaseEvent eve = nextEvent.event;

              eve.addExtraParameter("_ts", String.valueOf(cTime / 1000));
              eve.addExtraParameter("_mts", String.valueOf(cTime));
            }

            // add event to hugeEvent
            HitUtils.appendParams(
                hugeHitUriBuilder, nextEvent.event.getEventParams(event.context));

            // The event that pushes the URI past 8000 characters is not included, unless it is the
            // first one, which is then sent alone. hugeHitUri still holds the URI built before its
            // parameters were added.
            if (hugeHitUriBuilder.toString().length() > 8000 && !included.isEmpty()) {
              break;
            }

            included.add(nextEvent);
            hugeHitUri = hugeHitUriBuilder.build();
          }
        } else {
          return;
        }
      }
      // Added after the batch is built, so it applies to the whole combined hit.
      if (!Config.isUserTrackingEnabled()) {
        hugeHitUri = hugeHitUri.buildUpon().appendQueryParameter("nc", "1").build();
      }

      String hugeHit = hugeHitUri.toString();
      int sleep = 5;
      // Going offline ends the retries and leaves the events queued.
      while (event.online) {
        SDKLog.v("Sending Audience hit: " + hugeHit);
        try {
          HashMap<String, String> headers = new HashMap<String, String>();

          String ua = event.resolvers.get();
          if (ua != null) {
            headers.put("User-Agent", ua);
          }

          event.httpClient.get(new URL(hugeHit), headers, null);
        } catch (Throwable e) {
          SDKLog.w("AudienceEventManager", " - Sending Audience event failed (will retry). "
              + "Exception: ", e);

          // randomized back-off, capped at one hour
          sleep = Math.min(event.random.nextInt(sleep * 2 + 1) + sleep, 3600);

          try {
            Thread.sleep(sleep * 1000);
          } catch (InterruptedException ee) {
            SDKLog.e("AudienceEventManager", "Exception during busy-waiting", ee);
          }
          continue;
        }
        SDKLog.d("Audience hit send OK (" + included.size() + " events)");
        synchronized (event) {
          // Only the events sent in this hit are removed. Events enqueued during the send stay
          // queued.
          event.queue.removeAll(included);
          event.persistState();
          event.state.lastSendTime = System.currentTimeMillis() / 1000;
        }
        break;
      }
    }
  }

  /** Returns true when the battery level is known and at most 20%. */
  public static boolean isLowBattery(Context context) {
    float level = Utils.getBatteryLevel(context);
    // The level is a 0..1 fraction, so 0.2 means 20%. A negative level counts as unknown, never as
    // low.
    return (level >= 0 && level <= 0.2f);
  }

  /**
   * Checks if the queue is full
   *
   * @return true of queue reached maximum size, false otherwise
   */
  public final synchronized boolean isQueueFull() {
    // Full means at or above the limit, so maxQueueSize is the largest queue enqueue ever leaves.
    return queue.size() >= config.maxQueueSize;
  }

  /**
   * Schedules the processing of pending Audience events using single thread executor.
   *
   * @param context Instance of the context
   * @param freshData passed on to the send task
   */
  public final void scheduleSend(final Context context, final boolean freshData) {
    // The single-thread executor would run extra tasks one after another anyway. This flag keeps
    // them from being queued at all.
    if (sending) {
      return;
    }

    sending = true;

    executor.execute(new a1_2(this, context, freshData));
  }

  /**
   * Tries to send pending Audience hit if there is no send in progress.
   *
   * @param context Instance of the context
   * <p>Note. This method is synchronized.
   */
  public final synchronized void scheduleSendIfPending(final Context context) {
    // Nothing is scheduled when the queue is empty or a send is already running.
    if (queue.isEmpty() || sending) {
      return;
    }

    if (isQueueFull()) {
      scheduleSend(context, false);
    } else {
      Iterator<EnqueuedEvent> iterator = queue.iterator();

      if (iterator.hasNext()) {
        BaseEvent ev = iterator.next().event;

        scheduleSend(context, false);
      }
    }
  }

  /**
   * Leaves the low battery state: unregisters the battery receiver and sends a battery_off event.
   */
  public final void exitLowBatteryState(Context context) {
    // Does nothing once the low battery state has been left, so repeated calls send only one
    // battery_off event.
    if (!state.lowBattery) {
      return;
    }

    UserLog.i("Audience - exiting low battery state");

    // set battery off
    state.lowBattery = false;

    if (context != null) {
      try {
        IntentFilter batteryFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
        // Throws if the receiver is not registered. That case is caught and ignored.
        context.unregisterReceiver(batteryReceiver);
      } catch (Exception e) {
      }
    }

    // The battery_off event reuses the host and script identifier saved in state and records the
    // exit time in seconds and milliseconds.
    long ts = System.currentTimeMillis();
    AudienceEvent ev = new AudienceEvent(context);
    ev.setHitCollectorHost(state.hitCollectorHost);
    ev.setScriptIdentifier(state.scriptIdentifier);
    ev.setEventType(BaseEvent.EventType.DATA);
    ev.addExtraParameter("_ts", String.valueOf(ts / 1000));
    ev.addExtraParameter("_mts", String.valueOf(ts));
    ev.addExtraParameter("_et", "battery_off");
    ev.sendEvent();

    // Cleared only after the event has taken the values.
    state.hitCollectorHost = null;
    state.scriptIdentifier = null;

    scheduleSendIfPending(context);
  }

  /**
   * Removes old events if necessary and returns next eligible event in the queue.
   *
   * @return eligible event or null
   */
  public final EnqueuedEvent peekFreshEvent() {
    EnqueuedEvent ev;

    while (true) {
      ev = queue.peek();

      // Age is counted in whole seconds. With maxEventAge 60, an event 60,999 ms old is kept and
      // one 61,000 ms old is dropped. The queue is changed, so callers hold the manager's lock, as
      // sendPendingHits does.
      if (ev != null
          && (System.currentTimeMillis() - ev.createdTime) / 1000 > config.maxEventAge) {
        queue.remove(ev);
        UserLog.d("Discarded outdated Audience event: " + ev.event);
      } else {
        break;
      }
    }

    return ev;
  }

  /**
   * State and queue are written separately, so a failure in one does not stop the other. The queue
   * is copied to a list first.
   */
  public final void persistState() {
    ErrorReporter errorReporter = this.errorReporter;
    try {
      stateStorage.write(state);
    } catch (Exception e) {
      SDKLog.e("Failed to store Audience state to storage. Some data may be lost.", e);
      errorReporter.reportNonFatalError(e);
    }
    try {
      ArrayList<EnqueuedEvent> events = new ArrayList<>(queue);
      eventStorage.write(events);
    } catch (Exception e) {
      SDKLog.e("Failed to store Audience event queue to storage. Some data may be lost.", e);
      errorReporter.reportNonFatalError(e);
    }
  }
}
