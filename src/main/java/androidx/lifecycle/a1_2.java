/*
 * Sends the manager's pending hits and clears its sending flag in finally, so a send that throws
 * still leaves the manager free to send again, while the exception propagates.
 */
package androidx.lifecycle;

import android.content.Context;

import com.gemius.sdk.audience.internal.AudienceEventManager;

/** The Audience manager's send task: sends the pending hits, then allows the next send. */
public final class a1_2 implements Runnable {
    public final AudienceEventManager manager;
    public final Context context;
    public final boolean freshData;

    public a1_2(AudienceEventManager manager, Context context, boolean freshData) {
        this.manager = manager;
        this.context = context;
        this.freshData = freshData;
    }

    @Override
    public final void run() {
        try {
            AudienceEventManager.sendPendingHits(manager, context, freshData);
        } finally {
            manager.sending = false;
        }
    }
}
