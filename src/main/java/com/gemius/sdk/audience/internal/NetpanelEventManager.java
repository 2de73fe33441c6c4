/*
 * Keeps a persisted FIFO queue of Netpanel events and sends them one at a time over HTTP on a
 * dedicated single-thread executor. The constructor and enqueue add events under the static lock,
 * persist the queue and call scheduleSend, which submits a NetpanelSendTask only while scheduled
 * is false; the task runs sendQueuedEvents and clears scheduled when it ends. sendQueuedEvents
 * drops events older than maxEventAge, sends the head event, removes it on success and otherwise
 * sleeps with a randomized back-off before retrying it. The loop ends when the queue is empty,
 * stopped is set or networkAvailable is false.
 */
package com.gemius.sdk.audience.internal;

import android.content.Context;
import android.net.Uri;

import app.useragent.IdentityResolvers;

import com.gemius.sdk.Config;
import com.gemius.sdk.audience.NetpanelConfig;
import com.gemius.sdk.audience.NetpanelEvent;
import com.gemius.sdk.internal.communication.HTTPClient;
import com.gemius.sdk.internal.log.SDKLog;
import com.gemius.sdk.internal.storage.SortingStorage;
import com.gemius.sdk.internal.utils.Utils;
import com.gemius.sdk.internal.utils.concurrent.NamedThreadFactory;
import com.gemius.sdk.internal.utils.network.NetworkCallbackNetworkInfoProvider;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Manager responsible for handling NetpanelEvents
 *
 */
public final class NetpanelEventManager {
    public static final String PREF_EVENT_QUEUE = "netpanel_event_queue";
    /**
     * Static, so every instance shares one lock guarding the queue, the scheduled flag and
     * persistence.
     */
    public static final Object lock = new Object();
    public final Executor mainThreadExecutor;
    public final NetpanelConfig config;
    public final LinkedList<EnqueuedEvent> queue = new LinkedList<EnqueuedEvent>();
    public final Random random = new Random();
    public final SortingStorage<EnqueuedEvent> eventStorage;
    public final Context context;
    public final HTTPClient httpClient;
    public final IdentityResolvers resolvers;
    public final ExecutorService executor;

    /**
     * Read once in the constructor; while false, sendQueuedEvents exits without sending.
     */
    public boolean networkAvailable = false;
    /**
     * Set true when the send loop exits for lack of network; NetpanelSendTask resets it to false
     * before each pass.
     */
    public boolean stopped;
    
    public NetpanelEventManager(
            Context appContext,
            HTTPClient httpClient,
            IdentityResolvers resolvers,
            SortingStorage<EnqueuedEvent> netpanelSortingEventStorage,
            NetworkCallbackNetworkInfoProvider networkInfoProvider,
            ThreadFactory threadFactory,
            Executor mainThreadExecutor)
    {
        this.mainThreadExecutor = mainThreadExecutor;
        this.context = appContext.getApplicationContext();
        this.httpClient = httpClient;
        this.config = NetpanelConfig.instance;
        this.resolvers = resolvers;
        this.eventStorage = netpanelSortingEventStorage;
        this.executor = Executors.newSingleThreadExecutor(new NamedThreadFactory("GemiusSDK.NetpanelEventManager", threadFactory));
        
        // Network state is read and the listener enabled before stored events are loaded, so the
        // first scheduled send sees a current value.
        networkAvailable = Utils.isNetworkAvailable(context);
        networkInfoProvider.setListener(new NetworkChangeHandler(this, context, 1));
        networkInfoProvider.enable(context);
        
        // A send is scheduled whenever storage returns a list, even an empty one; the task then
        // finds nothing and returns.
        List<EnqueuedEvent> netpanelEvents = eventStorage.read();
        if (netpanelEvents != null) {
            queue.addAll(netpanelEvents);
            if (!scheduled) {
                scheduleSend(context);
            }
        }
    }

    /**
     * Instance field initializers run before the constructor body, so this is already false when
     * the constructor checks it.
     */
    public volatile boolean scheduled = false;

    public final void enqueue(NetpanelEvent event)
    {
        EnqueuedEvent qEvent = new EnqueuedEvent(event);
        synchronized(lock) {
            // Duplicates are found through EnqueuedEvent equality; a duplicate is neither added
            // nor persisted but still triggers scheduling.
            if (queue.contains(qEvent)) {
                // already in queue
            } else {
                // make space for the new event
                int size = config.maxQueueSize;
                if (queue.size() < size) {
                    queue.add(qEvent);
                } else {
                    // Oldest events are dropped from the head until one slot is free: with
                    // maxQueueSize 100 and 100 queued, one is removed and the new event makes 100
                    // again.
                    while (!queue.isEmpty() && queue.size() >= size) {
                        queue.remove();
                    }
                    queue.add(qEvent);
                }
                persistQueue();
            }

            SDKLog.d("NetpanelTrackerService", " - Added track event:" + queue.size());
            if (!scheduled) {
                scheduleSend(context);
            }
        }
    }

    public final void sendQueuedEvents(Context context) {
        // Kept across iterations, so each failure grows it: from 5 the next delay is 5 plus a
        // random 0 to 10, so 5 to 15 seconds, never above 3600.
        int sleep = 5; // back-off delay in seconds
        while (true) {
            boolean updates;
            synchronized (lock) {
                updates = !queue.isEmpty();
                SDKLog.d("NetpanelTrackerService", " - More updates:" + updates + " size:" + queue.size());
            }
            if (!updates || stopped) {
                return;
            }
            // Breaks instead of returning so stopped is set to true below.
            if (!networkAvailable) {
                break;
            }

            EnqueuedEvent trackEvent;
            synchronized(lock) {
                // maxEventAge is in seconds; for example 86400 becomes 86,400,000 ms.
                int maxAge =  config.maxEventAge * 1000; // convert to milliseconds

                while (true) {
                    if (queue.isEmpty()) {
                        trackEvent = null;
                        break;
                    }
                    trackEvent = queue.peek();

                    // An event is kept while its age is within maxAge; otherwise it is removed and
                    // the queue persisted after each removal.
                    if (trackEvent != null && System.currentTimeMillis() <= trackEvent.createdTime + maxAge)
                        break;

                    // delete old trackEvent
                    queue.remove(trackEvent);
                    persistQueue();
                }
            }

            // Null means every queued event had expired; the next pass sees an empty queue and
            // returns.
            if (trackEvent == null) {
                continue;
            } else if (trackEvent.event instanceof NetpanelEvent) {
                NetpanelEvent event = (NetpanelEvent) trackEvent.event;
                boolean sent = false;
                Uri netpanelHit = event.getHitUri(context);

                // With user tracking disabled the hit carries nc=1.
                if(!Config.isUserTrackingEnabled()) {
                    netpanelHit = netpanelHit.buildUpon().appendQueryParameter("nc","1").build();
                }

                try {
                    HashMap<String,String> headers = new HashMap<String,String>();

                    String ua;
                    ua = event.getCustomUserAgent();
                    // A custom User-Agent from the event takes priority over the resolved one; the
                    // suffix is appended either way.
                    if (ua == null) {
                        ua = resolvers.get();
                    }
                    ua += HitUtils.getUserAgentSuffix(context);
                    headers.put("User-Agent", ua);

                    String hitString = netpanelHit.toString();
                    // Any Throwable while building the URL or sending leaves sent false, so the
                    // same head event is retried.
                    httpClient.get(new URL(hitString), headers, null);
                    sent = true;
                } catch (Throwable e) {
                }
                if (sent) {
                    synchronized(lock) {
                        try {
                            // Removed by identity of the sent event, which stays at the head until
                            // it is sent or expires.
                            queue.remove(trackEvent);
                        } catch (NoSuchElementException e) {
                            SDKLog.e("NetpanelTrackerService", "Could not remove unexpected event: " + trackEvent);
                        }
                    }
                    // Called outside the block because persistQueue takes the lock itself.
                    persistQueue();
                }
                // After a failure the thread sleeps for the grown back-off before the loop picks
                // the head event again.
                if (!stopped && !sent) {
                    try {
                        sleep = Math.min(random.nextInt(sleep * 2 + 1) + sleep, 3600);
                        Thread.sleep(sleep * 1000);
                    } catch (Exception e) {
                        SDKLog.e("NetpanelTrackerService", "Exception during busy-waiting", e);
                    }
                }
            }
        }
        stopped = true;
    }

    /**
     * A snapshot copy taken under the lock gives storage a list that enqueue cannot change
     * mid-write.
     */
    public final void persistQueue() {
        synchronized(lock) {
            ArrayList<EnqueuedEvent> eventsList = new ArrayList<>(queue);
            eventStorage.write(eventsList);
        }
    }

    public final void scheduleSend(final Context context) {

        synchronized(lock) {
            // Checking and setting the flag under the lock lets concurrent callers submit at most
            // one task until NetpanelSendTask clears it.
            if (!scheduled) {
                scheduled = true;
                executor.execute(new NetpanelSendTask(this, context));
            }
        }
    }
}
