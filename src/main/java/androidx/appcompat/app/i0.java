/*
 * A broadcast receiver that rechecks the battery each time it is called and lets the Audience
 * manager leave its low-battery state once the level is no longer low.
 */
package androidx.appcompat.app;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.gemius.sdk.audience.internal.AudienceEventManager;

/**
 * Battery receiver of the Audience manager (kind 1): once the battery has recovered, the manager
 * leaves its low battery state.
 */
public final class i0 extends BroadcastReceiver {
    public final Object owner;
    public final int kind;

    public i0(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The intent's contents are not read; the battery level comes fresh from the context, so
        // any delivered broadcast only triggers a recheck.
        if (!AudienceEventManager.isLowBattery(context)) {
            ((AudienceEventManager) owner).exitLowBatteryState(context);
        }
    }
}
