package rx.scheduler;

import android.os.Handler;
import android.os.Message;

import java.util.concurrent.TimeUnit;

import rc.w_2;
import rc.x_2;

import sc.b_2;

public final class HandlerScheduler extends x_2 {

    public final Handler handler;

    public HandlerScheduler(Handler handler) {
        this.handler = handler;
    }

    @Override
    public w_2 a() {
        return new HandlerWorker(handler);
    }

    @Override
    public b_2 d(Runnable run, long delay, TimeUnit unit) {
        // These messages carry no token, so nothing removes them in a batch. Each task can only be
        // cancelled through the ScheduledRunnable returned for it.
        if (unit == null) throw new NullPointerException("unit == null");

        ScheduledRunnable scheduled = new ScheduledRunnable(handler, run);
        Message message = Message.obtain(handler, scheduled);
        message.setAsynchronous(true);
        handler.sendMessageDelayed(message, unit.toMillis(delay));

        return scheduled;
    }
}
