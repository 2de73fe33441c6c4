/*
 * Keeps a ComponentName for WorkManager's SystemJobService, built from the application context,
 * together with a Clock and a boolean flag; its log tag is made once by WorkManager's Logger and
 * shared by all instances.
 */
package app.work;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import androidx.work.Clock;
import androidx.work.Logger;

public final class SystemJobInfoConverter {

    public static final String TAG = Logger.tagWithPrefix("SystemJobInfoConverter");

    public final ComponentName componentName;
    public final Clock config;
    public final boolean enabled;

    public SystemJobInfoConverter(Context context, Clock config, boolean enabled) {
        this.config = config;
        Context appContext = context.getApplicationContext();
        this.componentName = new ComponentName(appContext, SystemJobService.class);
        this.enabled = enabled;
    }

}
