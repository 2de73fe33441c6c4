/*
 * Runs background work on one process-wide scheduled thread pool that is created on first use.
 * execute wraps a Runnable together with an object built from the flag and key, then queues it.
 * submit queues a Callable and returns its Future. Both get the pool through getThreadPool, which
 * creates it under the class lock.
 */
package app.executor;

import androidx.appcompat.app.t_2;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;

import logging.Logger;

public abstract class ExecutorHelper {

    public static ScheduledExecutorService threadPool;
    public static int poolSize = ExecutorConfig.threadCount;


    /**
     * Does nothing when no pool can be created; an exception while wrapping or queuing is passed
     * to the object built from the two arguments instead of being thrown.
     */
    public static final void execute(boolean ioNotAllowed, String key, Runnable task) {
        com.google.android.exoplayer2.analytics.b_2 reporter = new com.google.android.exoplayer2.analytics.b_2(ioNotAllowed, key);
        Executor exec = getThreadPool();

        if (exec != null) {
            try {
                t_2 proxyTask = new t_2(task, reporter, 26);

                exec.execute(proxyTask);

            } catch (Exception e) {
                reporter.a(e);
            }
        }

    }


    /**
     * Returns null when the pool is unavailable or submission throws; the exception is only
     * logged, so callers must check for null.
     */
    public static final Future submit(Callable task) {
        Future taskFuture = null;
        try {
            ExecutorService exec = getThreadPool();

            if (exec != null) {
                taskFuture = exec.submit(task);
            }

        } catch (Exception e) {
            String message = e.getMessage();
            Logger.log("Executor", message == null ? "Failed to submit task" : message);
        }

        return taskFuture;
    }


    /**
     * Synchronized so that concurrent first calls build only one pool; if creation fails, the
     * field stays null and the next call tries again.
     */
    public static final synchronized ExecutorService getThreadPool() {
        if (threadPool == null) {

            try {
                threadPool = Executors.newScheduledThreadPool(poolSize);

            } catch (Exception e) {
                String message = e.getMessage();
                Logger.log("Executor", message == null ? "Failed to create thread pool" : message);
            }

        }

        return threadPool;
    }

}
