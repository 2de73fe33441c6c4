/*
 * Keeps one shared HandlerScheduler bound to the main looper, created when the class first loads.
 */
package rx.scheduler;

import android.os.Handler;
import android.os.Looper;

/**
 * The scheduler that runs work on the main thread's looper.
 */
final class SchedulerSupplier {
    static final HandlerScheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));

    private SchedulerSupplier() {
    }
}
