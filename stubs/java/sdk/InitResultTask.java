package sdk;

import org.prebid.mobile.api.data.InitializationStatus;
import org.prebid.mobile.rendering.sdk.InitializationNotifier;

/**
 * Stand-in for Prebid's SDK start result (an ad service; the shrinker put it in this package): posted to the
 * main thread once the start's tasks (app.paging.TaskRunnable kind 6) are done, it tells the start's listener
 * how the start went: code 1 succeeded (a status message from the server is a warning), code 0 failed with
 * its message.
 */
public final class InitResultTask implements Runnable {
  private final InitializationNotifier notifier;
  private final String message;
  private final int code;

  public InitResultTask(InitializationNotifier notifier, String message, int code) {
    this.notifier = notifier;
    this.message = message;
    this.code = code;
  }

  @Override
  public void run() {
    InitializationStatus status;
    if (code == 0) {
      status = InitializationStatus.FAILED;
    } else if (message != null) {
      status = InitializationStatus.SERVER_STATUS_WARNING;
    } else {
      status = InitializationStatus.SUCCEEDED;
    }
    status.setDescription(message);
    notifier.listener.onInitializationStatus(status);
  }
}
