/*
 * A 15-second countdown that ticks each second, refreshes or reloads its host fragment when it
 * ends, and then restarts itself.
 */
package app.ui2;

import android.os.CountDownTimer;

import androidx.fragment.app.Fragment;

public class RetryTimer extends CountDownTimer {

    public final int mode;
    public final Fragment host;

    public RetryTimer(Fragment fragment, int mode) {
        super(1000 * 15, 1000);
        this.mode = mode;
        host = fragment;
    }

    public void onTick(long millisUntilFinished) {
        int value = mode;
        if (value != 0) {
            logging.BundleLogger.INSTANCE.logDebug(new Object[0]);
        } else {
            logging.BundleLogger.INSTANCE.logDebug(new Object[0]);
        }
    }

    /**
     * Mode 0 needs a BaseFragment host and calls refresh; every other mode needs a ViewModelOwner
     * and calls reload, otherwise the cast throws ClassCastException.
     */
    public void onFinish() {
        switch (mode) {
            case 0:
                ((BaseFragment) host).refresh();
                break;
            case 1:
            default:
                ((ViewModelOwner) host).reload();
                break;
        }
        cancel();
        start();
    }
}
