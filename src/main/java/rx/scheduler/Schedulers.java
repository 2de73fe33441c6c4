package rx.scheduler;

import rc.x_2;

public abstract class Schedulers {

    public static final x_2 scheduler;

    static {
        try {
            HandlerScheduler mainScheduler = SchedulerSupplier.scheduler;
            if (mainScheduler == null)
                throw new NullPointerException("Scheduler Callable returned null");
            scheduler = mainScheduler;
        } catch (Throwable ex) {
            // Any failure, including a null scheduler, is rethrown during class initialization, so
            // the first use of this class fails.
            throw gd.d_2.e(ex);
        }
    }

    public static x_2 getScheduler() {
        x_2 result = scheduler;
        if (result == null)
            throw new NullPointerException("scheduler == null");
        else
            return result;
    }
}
