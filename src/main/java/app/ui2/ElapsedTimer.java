package app.ui2;

import android.os.CountDownTimer;

import dk.zenmero.BoldApplication;

/**
 * Publishes the remaining time to a static field on every tick.
 */
public class ElapsedTimer extends CountDownTimer {

    public ElapsedTimer(long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
    }

    public void onTick(long millisUntilFinished) {
        BoldApplication.lastUpdateMillis = millisUntilFinished;
    }

    public void onFinish() {
        // Reset to 0 when the countdown ends, and mark the session for a reload.
        BoldApplication.lastUpdateMillis = 0;
        core.Session.INSTANCE.getState().set(true);
    }
}
