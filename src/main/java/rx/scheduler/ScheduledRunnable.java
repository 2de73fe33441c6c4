package rx.scheduler;

import android.os.Handler;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Wraps a task so it can be posted to a Handler and cancelled; run sends any Throwable from the
 * task to RxJavaPlugins.onError instead of letting it reach the handler's looper.
 */
public final class ScheduledRunnable implements Runnable, Disposable {

    public final Handler handler;
    public final Runnable task;
    private volatile boolean disposed;

    public ScheduledRunnable(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void dispose() {
        // Removing the callback only drops a pending post; a run already under way is not stopped.
        handler.removeCallbacks(this);
        disposed = true;
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

    @Override
    public void run() {
        try {
            task.run();
        } catch (Throwable e) {
            RxJavaPlugins.onError(e);
        }
    }

}
