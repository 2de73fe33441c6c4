package app.work;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import p2.r_2;
import p2.s_2;

/**
 * Builds job settings for SystemJobService. Only the component name is derived from the context;
 * the context itself is not stored.
 */
public final class SystemJobInfoConverter {

    public static final String TAG = r_2.f("SystemJobInfoConverter");

    public final ComponentName componentName;
    public final s_2 config;
    public final boolean enabled;

    public SystemJobInfoConverter(Context context, s_2 config, boolean enabled) {
        this.config = config;
        Context appContext = context.getApplicationContext();
        // Resolved against the application context, whatever kind of context was passed in.
        this.componentName = new ComponentName(appContext, SystemJobService.class);
        this.enabled = enabled;
    }

}
