/*
 * Implements an RxJava Scheduler on an Android Handler: each worker and each direct task posts its
 * runnable to the same handler.
 */
package rx.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public Worker createWorker() {
        return new HandlerWorker(handler);
    }

    @Override
    public Disposable scheduleDirect(Runnable run, long delay, TimeUnit unit) {
        if (unit == null) throw new NullPointerException("unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        // Asynchronous messages are not held back by synchronization barriers in the handler's
        // message queue.
        message.setAsynchronous(true);
        // toMillis truncates, so a delay of 1500 microseconds becomes 1 ms and anything under 1 ms
        // runs without delay.
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }
}
