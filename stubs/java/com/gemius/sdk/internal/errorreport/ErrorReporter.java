package com.gemius.sdk.internal.errorreport;

import com.gemius.sdk.internal.log.SDKLog;

/** Stand-in for the Gemius SDK's error reporter: logs non-fatal errors. */
public final class ErrorReporter {
  public void reportNonFatalError(Throwable error) {
    SDKLog.e("Non-fatal error", error);
  }
}
