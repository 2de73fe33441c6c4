/*
 * Reads SchedulerSupplier.scheduler once while the class loads and keeps it in a static field for
 * getScheduler.
 */
package rx.scheduler;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public abstract class Schedulers {

    public static final Scheduler scheduler;

    static {
        try {
            HandlerScheduler mainScheduler = SchedulerSupplier.scheduler;
            if (mainScheduler == null)
                throw new NullPointerException("Scheduler Callable returned null");
            scheduler = mainScheduler;
        } catch (Throwable ex) {
            // Any failure here propagates out of the static initializer and leaves the class
            // unusable.
            throw ExceptionHelper.wrapOrThrow(ex);
        }
    }

    public static Scheduler getScheduler() {
        Scheduler result = scheduler;
        if (result == null)
            throw new NullPointerException("scheduler == null");
        else
            return result;
    }
}
