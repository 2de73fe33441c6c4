/*
 * Implements a Worker that posts each task to a Handler as an asynchronous message tagged with
 * this worker, so dispose can remove all of its pending tasks in one call; each task's own
 * ScheduledRunnable can also cancel it singly.
 */
package rx.scheduler;

import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

public final class HandlerWorker extends Scheduler.Worker {

    public final Handler handler;

    /**
     * Volatile so that a dispose on one thread is seen at once by schedule calls on another.
     */
    public volatile boolean disposed;

    public HandlerWorker(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Disposable schedule(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }

        // Once disposed, nothing new is posted and callers get a disposable that does nothing.
        if (disposed) {
            return EmptyDisposable.INSTANCE;
        }

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);

        Message message = Message.obtain(handler, scheduled);
        message.obj = this; // Used as token for batch disposal of this worker's runnables.
        message.setAsynchronous(true);

        handler.sendMessageDelayed(message, unit.toMillis(delay));

        // The second check covers a dispose that ran between the first check and the post; without
        // it the task just posted would stay in the queue.
        if (disposed) {
            handler.removeCallbacks(scheduled);
            return EmptyDisposable.INSTANCE;
        }

        return scheduled;
    }

    @Override
    public void dispose() {
        // disposed is set before messages are removed, so a concurrent schedule either sees the
        // flag or has its message removed here or by its own second check.
        disposed = true;
        handler.removeCallbacksAndMessages(this /* token */);
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }

}
