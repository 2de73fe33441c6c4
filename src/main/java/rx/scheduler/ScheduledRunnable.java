package rx.scheduler;

import android.os.Handler;

import sc.b_2;

public final class ScheduledRunnable implements Runnable, b_2 {

    public final Handler handler;
    public final Runnable task;

    public ScheduledRunnable(Handler handler, Runnable task) {
        this.handler = handler;
        this.task = task;
    }

    @Override
    public void dispose() {
        handler.removeCallbacks(this);
    }

    @Override
    public void run() {
        // Anything the task throws is passed to q4.a_2.B instead of escaping into the Handler's
        // looper.
        try {
            task.run();
        } catch (Throwable e) {
            q4.a_2.B(e);
        }
    }

}
