/*
 * Refreshes a manager's online flag from the current network state and schedules sending once
 * online. Kind 8 means the Audience manager; every other kind takes the Netpanel branch. The
 * handler's manager is cast to the type of its branch, so a kind that does not match the handler
 * throws ClassCastException.
 */
package androidx.core.widget;

import com.gemius.sdk.audience.internal.AudienceEventManager;
import com.gemius.sdk.audience.internal.NetpanelEventManager;
import com.gemius.sdk.audience.internal.NetworkChangeHandler;
import com.gemius.sdk.internal.utils.Utils;

/**
 * Work posted to a manager's main thread executor when connectivity changes: kind 8 for the
 * Audience manager, kind 9 for the Netpanel manager. Each reads the network state again and
 * starts sending when the device is back online.
 */
public final class b_2 implements Runnable {
    public final NetworkChangeHandler handler;
    public final int kind;

    public b_2(NetworkChangeHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 8) {
            AudienceEventManager manager = (AudienceEventManager) handler.manager;
            // The flag is stored whether true or false, so losing the connection clears it just as
            // regaining it sets it.
            manager.online = Utils.isNetworkAvailable(handler.context);
            if (manager.online) {
                manager.scheduleSendIfPending(handler.context);
            }
        } else {
            NetpanelEventManager manager = (NetpanelEventManager) handler.manager;
            manager.networkAvailable = Utils.isNetworkAvailable(handler.context);
            if (manager.networkAvailable) {
                // This branch calls scheduleSend, where the Audience branch calls
                // scheduleSendIfPending.
                manager.scheduleSend(handler.context);
            }
        }
    }
}
